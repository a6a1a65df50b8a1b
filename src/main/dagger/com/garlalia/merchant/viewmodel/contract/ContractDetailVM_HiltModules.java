/*
 * Makes ContractDetailVM available to Hilt's ViewModel factory. KeyModule contributes the fully
 * qualified class name to the key set, and BindsModule enters the injected instance into a
 * ViewModel map under that same name.
 */
package com.garlalia.merchant.viewmodel.contract;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt 模块，为 ContractDetailVM 提供键值绑定。
 */
public final class ContractDetailVM_HiltModules {
    private ContractDetailVM_HiltModules() {
    }

    /**
     * 提供 ContractDetailVM 的键。
     */
    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provide() {
            return "com.garlalia.merchant.viewmodel.contract.ContractDetailVM";
        }
    }

    /**
     * 以键绑定 ContractDetailVM。
     */
    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @HiltViewModelMap
        @StringKey("com.garlalia.merchant.viewmodel.contract.ContractDetailVM")
        public abstract ViewModel binds(ContractDetailVM vm);
    }
}
