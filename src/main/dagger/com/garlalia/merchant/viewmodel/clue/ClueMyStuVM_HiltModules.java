/*
 * Hooks ClueMyStuVM into Hilt's view-model lookup. KeyModule adds its class name to the key set,
 * and BindsModule binds the view model as ViewModel in the map under the same string, so the key
 * set entry and the map key have to match.
 */
package com.garlalia.merchant.viewmodel.clue;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ClueMyStuVM_HiltModules {
  private ClueMyStuVM_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.garlalia.merchant.viewmodel.clue.ClueMyStuVM";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.garlalia.merchant.viewmodel.clue.ClueMyStuVM")
    public abstract ViewModel binds(ClueMyStuVM vm);
  }
}
