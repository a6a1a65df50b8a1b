/*
 * Exposes the SelectEmployeeVM key as a Factory of String. It uses one shared instance because the
 * factory holds no state, and provide checks KeyModule's result for null.
 */
package com.garlalia.merchant.viewmodel.stu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectEmployeeVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectEmployeeVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SelectEmployeeVM_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded only when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final SelectEmployeeVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectEmployeeVM_HiltModules_KeyModule_ProvideFactory();
  }
}
