/*
 * Makes StuSearchVM available through Hilt's view-model lookup. BindsModule places the instance in
 * a ViewModel map keyed by its full class name, and KeyModule adds the same name to the key set.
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

public final class StuSearchVM_HiltModules {
  /**
   * This private constructor stops the outer class being created, since it only holds the nested
   * modules.
   */
  private StuSearchVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.garlalia.merchant.viewmodel.stu.StuSearchVM")
    public abstract ViewModel binds(StuSearchVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the @StringKey text in BindsModule exactly, so that the key set entry and the
      // map key refer to the same view model.
      return "com.garlalia.merchant.viewmodel.stu.StuSearchVM";
    }
  }
}
