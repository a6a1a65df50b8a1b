/*
 * Registers ClassStageListVM with Hilt's view model lookup in two halves: BindsModule places the
 * injected instance in a ViewModel map under the class's fully qualified name, and KeyModule adds
 * the same name to the key set.
 */
package com.garlalia.merchant.viewmodel.openclass;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ClassStageListVM_HiltModules {
  private ClassStageListVM_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.garlalia.merchant.viewmodel.openclass.ClassStageListVM")
    public abstract ViewModel binds(ClassStageListVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      // Must equal the StringKey on binds above, or the key set and the map stop naming the same
      // view model.
      return "com.garlalia.merchant.viewmodel.openclass.ClassStageListVM";
    }
  }
}
