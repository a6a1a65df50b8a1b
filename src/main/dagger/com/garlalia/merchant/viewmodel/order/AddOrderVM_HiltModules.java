/*
 * Enters AddOrderVM into Hilt's view model registry: BindsModule maps the instance as a ViewModel
 * under its fully qualified class name, and KeyModule adds that name to the key set used alongside
 * the map.
 */
package com.garlalia.merchant.viewmodel.order;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddOrderVM_HiltModules {
  private AddOrderVM_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.garlalia.merchant.viewmodel.order.AddOrderVM")
    public abstract ViewModel binds(AddOrderVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      // Keep identical to the StringKey on binds above.
      return "com.garlalia.merchant.viewmodel.order.AddOrderVM";
    }
  }
}
