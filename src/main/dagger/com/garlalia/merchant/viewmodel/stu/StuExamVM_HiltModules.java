/*
 * Adds StuExamVM to Hilt's view-model registry in two parts. BindsModule binds the instance into a
 * ViewModel map under its full class name, and KeyModule adds that name to the key set.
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

public final class StuExamVM_HiltModules {
  /**
   * This private constructor keeps the outer class from being created, because it only holds the
   * nested modules.
   */
  private StuExamVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.garlalia.merchant.viewmodel.stu.StuExamVM")
    public abstract ViewModel binds(StuExamVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the @StringKey value in BindsModule so that the set entry and the
      // map key agree.
      return "com.garlalia.merchant.viewmodel.stu.StuExamVM";
    }
  }
}
