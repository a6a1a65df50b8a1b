/*
 * Exposes ApprovalSearchVM_HiltModules.KeyModule.provide() as a Factory of String. get() delegates
 * to the static provide(), and create() returns one shared instance.
 */
package com.garlalia.merchant.viewmodel.approval;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApprovalSearchVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ApprovalSearchVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null result with NullPointerException; the module's literal is returned unchanged.
    return Preconditions.checkNotNullFromProvides(ApprovalSearchVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ApprovalSearchVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApprovalSearchVM_HiltModules_KeyModule_ProvideFactory();
  }
}
