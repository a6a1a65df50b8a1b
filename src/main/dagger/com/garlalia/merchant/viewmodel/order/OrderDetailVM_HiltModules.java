/*
 * Registers OrderDetailVM for Hilt's view model lookup: BindsModule places the instance in a
 * ViewModel map under its fully qualified class name, and KeyModule puts that same name into the
 * key set.
 */
package com.garlalia.merchant.viewmodel.order;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderDetailVM_HiltModules {
  private OrderDetailVM_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.garlalia.merchant.viewmodel.order.OrderDetailVM")
    public abstract ViewModel binds(OrderDetailVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      // Must match the StringKey in BindsModule exactly, or the two registrations diverge.
      return "com.garlalia.merchant.viewmodel.order.OrderDetailVM";
    }
  }
}
