/*
 * Registers StuHomeVM for Hilt's view-model lookup. BindsModule enters the instance into a
 * ViewModel map keyed by the full class name, and KeyModule puts that name into the key set.
 */
package com.garlalia.merchant.viewmodel.stu;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StuHomeVM_HiltModules {
  /**
   * This private constructor blocks creating the outer class, which only groups the two modules.
   */
  private StuHomeVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.garlalia.merchant.viewmodel.stu.StuHomeVM")
    public abstract ViewModel binds(StuHomeVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Matches the @StringKey text in BindsModule, so the set and the map use the same key for
      // this view model.
      return "com.garlalia.merchant.viewmodel.stu.StuHomeVM";
    }
  }
}
