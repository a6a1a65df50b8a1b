/*
 * Provides the OrderDetailVM key string as a Factory: provide() forwards to KeyModule.provide()
 * and fails on a null result, and create() always returns the same instance.
 */
package com.garlalia.merchant.viewmodel.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderDetailVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderDetailVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OrderDetailVM_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class builds INSTANCE only when create() first needs it.
   */
  private static final class InstanceHolder {
    private static final OrderDetailVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderDetailVM_HiltModules_KeyModule_ProvideFactory();
  }
}
