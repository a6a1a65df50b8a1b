/*
 * Exposes the OrderStopVM key string as a Factory: provide() forwards to KeyModule.provide() with
 * a null check, and create() always returns the same instance.
 */
package com.garlalia.merchant.viewmodel.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderStopVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderStopVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OrderStopVM_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class builds INSTANCE once, when create() first runs.
   */
  private static final class InstanceHolder {
    private static final OrderStopVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderStopVM_HiltModules_KeyModule_ProvideFactory();
  }
}
