/*
 * Serves the ApprovalListVM key string as a Factory by delegating to
 * ApprovalListVM_HiltModules.KeyModule.provide(), with create() returning one shared instance.
 */
package com.garlalia.merchant.viewmodel.approval;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApprovalListVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ApprovalListVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null; otherwise the key string is
    // returned as is.
    return Preconditions.checkNotNullFromProvides(ApprovalListVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ApprovalListVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApprovalListVM_HiltModules_KeyModule_ProvideFactory();
  }
}
