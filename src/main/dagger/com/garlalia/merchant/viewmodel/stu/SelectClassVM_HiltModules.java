/*
 * Adds SelectClassVM to Hilt's ViewModel map and key set. The Binds method keys the instance by
 * its fully qualified class name, and the Provides method returns that same name. Neither the
 * outer nor the nested classes can be instantiated, so they serve only to carry the module
 * annotations.
 */
package com.garlalia.merchant.viewmodel.stu;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelectClassVM_HiltModules {
  private SelectClassVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.garlalia.merchant.viewmodel.stu.SelectClassVM")
    public abstract ViewModel binds(SelectClassVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.garlalia.merchant.viewmodel.stu.SelectClassVM";
    }
  }
}
