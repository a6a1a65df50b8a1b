/*
 * Returns the OrderListVM key string as a Factory; both get() and provide() go through
 * KeyModule.provide() with a null check, and create() hands back one shared instance.
 */
package com.garlalia.merchant.viewmodel.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderListVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderListVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OrderListVM_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built once, when create() first loads this holder.
   */
  private static final class InstanceHolder {
    private static final OrderListVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderListVM_HiltModules_KeyModule_ProvideFactory();
  }
}
