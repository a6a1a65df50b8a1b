/*
 * Registers ContractSearchVM with Hilt's ViewModel support. KeyModule puts the fully qualified
 * class name into the key set, and BindsModule enters the injected instance into a ViewModel map
 * under the same name.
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
 * Hilt 模块，为 ContractSearchVM 提供键值绑定。
 */
public final class ContractSearchVM_HiltModules {
    private ContractSearchVM_HiltModules() {
    }

    /**
     * 提供 ContractSearchVM 的键。
     */
    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provide() {
            return "com.garlalia.merchant.viewmodel.contract.ContractSearchVM";
        }
    }

    /**
     * 以键绑定 ContractSearchVM。
     */
    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * The map key must equal the string from KeyModule.provide. Otherwise the key set lists a
         * class for which the map has no entry.
         */
        @Binds
        @IntoMap
        @HiltViewModelMap
        @StringKey("com.garlalia.merchant.viewmodel.contract.ContractSearchVM")
        public abstract ViewModel binds(ContractSearchVM vm);
    }
}
