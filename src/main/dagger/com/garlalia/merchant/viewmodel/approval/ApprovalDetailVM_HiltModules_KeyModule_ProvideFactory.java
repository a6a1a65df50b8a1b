/*
 * Wraps ApprovalDetailVM_HiltModules.KeyModule.provide() as a stateless Factory of String. It is
 * shared through a single lazily created instance that create() returns.
 */
package com.garlalia.merchant.viewmodel.approval;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApprovalDetailVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ApprovalDetailVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null; a non-null
    // literal passes through unchanged.
    return Preconditions.checkNotNullFromProvides(ApprovalDetailVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ApprovalDetailVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApprovalDetailVM_HiltModules_KeyModule_ProvideFactory();
  }
}
