/*
 * Registers TestVM for Hilt's view-model lookup through two Dagger modules. BindsModule puts the
 * TestVM binding into a ViewModel map under its fully qualified class name, and KeyModule adds
 * that same name to the key set.
 */
package com.garlalia.merchant.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TestVM_HiltModules {
  private TestVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.garlalia.merchant.viewmodel.TestVM")
    public abstract ViewModel binds(TestVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This literal must stay identical to the StringKey on binds, or the key-set entry will not
      // match the map entry.
      return "com.garlalia.merchant.viewmodel.TestVM";
    }
  }
}
