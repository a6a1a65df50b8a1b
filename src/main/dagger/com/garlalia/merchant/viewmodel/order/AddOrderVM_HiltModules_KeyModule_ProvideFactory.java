/*
 * Wraps the AddOrderVM key string in a Factory; get() and provide() return KeyModule.provide()
 * after a null check, and create() returns one lazily built shared instance.
 */
package com.garlalia.merchant.viewmodel.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddOrderVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddOrderVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddOrderVM_HiltModules.KeyModule.provide());
  }

  /**
   * JVM class loading builds INSTANCE once, on the first call to create().
   */
  private static final class InstanceHolder {
    private static final AddOrderVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddOrderVM_HiltModules_KeyModule_ProvideFactory();
  }
}
