/*
 * Adds OrderListVM to Hilt's view model registry: BindsModule maps the instance as a ViewModel
 * keyed by its fully qualified class name, and KeyModule adds that name to the key set.
 */
package com.garlalia.merchant.viewmodel.order;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderListVM_HiltModules {
  private OrderListVM_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.garlalia.merchant.viewmodel.order.OrderListVM")
    public abstract ViewModel binds(OrderListVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      // This string and the StringKey on binds must stay the same.
      return "com.garlalia.merchant.viewmodel.order.OrderListVM";
    }
  }
}
