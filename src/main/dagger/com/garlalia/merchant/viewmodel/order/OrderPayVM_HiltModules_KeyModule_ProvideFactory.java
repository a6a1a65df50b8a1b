/*
 * Serves the OrderPayVM key string as a Factory: provide() forwards to KeyModule.provide() and
 * throws on null, and create() returns one shared instance.
 */
package com.garlalia.merchant.viewmodel.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderPayVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderPayVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OrderPayVM_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is created once, on the first call to create().
   */
  private static final class InstanceHolder {
    private static final OrderPayVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderPayVM_HiltModules_KeyModule_ProvideFactory();
  }
}
