/*
 * Registers ClueStuDetailVM with Hilt's ViewModel lookup in two halves. KeyModule adds the class
 * name to the key set, and BindsModule maps that same name to the injected instance.
 */
package com.garlalia.merchant.viewmodel.clue;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt 模块，为 ClueStuDetailVM 提供键值绑定。
 */
public final class ClueStuDetailVM_HiltModules {
    private ClueStuDetailVM_HiltModules() {
    }

    /**
     * 提供 ClueStuDetailVM 的键。
     */
    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provide() {
            return "com.garlalia.merchant.viewmodel.clue.ClueStuDetailVM";
        }
    }

    /**
     * 以键绑定 ClueStuDetailVM。
     */
    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @HiltViewModelMap
        @StringKey("com.garlalia.merchant.viewmodel.clue.ClueStuDetailVM")
        public abstract ViewModel binds(ClueStuDetailVM vm);
    }
}
