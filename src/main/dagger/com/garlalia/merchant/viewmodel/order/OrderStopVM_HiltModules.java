/*
 * Registers OrderStopVM with Hilt's view model lookup: BindsModule binds the instance into a
 * ViewModel map keyed by its fully qualified class name, and KeyModule adds that name to the key
 * set.
 */
package com.garlalia.merchant.viewmodel.order;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderStopVM_HiltModules {
  private OrderStopVM_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.garlalia.merchant.viewmodel.order.OrderStopVM")
    public abstract ViewModel binds(OrderStopVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      // Must match the StringKey in BindsModule exactly.
      return "com.garlalia.merchant.viewmodel.order.OrderStopVM";
    }
  }
}
