/*
 * Makes ClassStageSearchVM reachable through Hilt's view model map: BindsModule binds the instance
 * as a ViewModel under its fully qualified class name, while KeyModule contributes that same name
 * to the key set.
 */
package com.garlalia.merchant.viewmodel.openclass;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ClassStageSearchVM_HiltModules {
  private ClassStageSearchVM_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.garlalia.merchant.viewmodel.openclass.ClassStageSearchVM")
    public abstract ViewModel binds(ClassStageSearchVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      // This literal has to match the StringKey in BindsModule character for character.
      return "com.garlalia.merchant.viewmodel.openclass.ClassStageSearchVM";
    }
  }
}
