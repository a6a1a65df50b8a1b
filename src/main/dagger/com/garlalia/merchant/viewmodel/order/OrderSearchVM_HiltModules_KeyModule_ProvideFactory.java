/*
 * Supplies the OrderSearchVM key string as a Factory; get() and provide() call KeyModule.provide()
 * and reject a null result, and create() returns a single shared instance.
 */
package com.garlalia.merchant.viewmodel.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderSearchVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderSearchVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OrderSearchVM_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final OrderSearchVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderSearchVM_HiltModules_KeyModule_ProvideFactory();
  }
}
