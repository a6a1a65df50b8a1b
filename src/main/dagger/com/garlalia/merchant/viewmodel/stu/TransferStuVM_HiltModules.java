/*
 * Registers TransferStuVM for Hilt's view-model lookup. BindsModule binds the instance into a
 * ViewModel map under its full class name, and KeyModule contributes that same name to the key
 * set.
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

public final class TransferStuVM_HiltModules {
  /**
   * This private constructor prevents creating the outer class, because it only groups the two
   * modules.
   */
  private TransferStuVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.garlalia.merchant.viewmodel.stu.TransferStuVM")
    public abstract ViewModel binds(TransferStuVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Kept identical to the @StringKey value in BindsModule, so the key set and the map both use
      // the same name for this view model.
      return "com.garlalia.merchant.viewmodel.stu.TransferStuVM";
    }
  }
}
