/*
 * Wraps KeyModule.provide() as a Dagger factory for TransferStuVM's key string. create hands back
 * one shared instance, which the nested holder class builds lazily on first access.
 */
package com.garlalia.merchant.viewmodel.stu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransferStuVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TransferStuVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so callers are
    // guaranteed a non-null key.
    return Preconditions.checkNotNullFromProvides(TransferStuVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TransferStuVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransferStuVM_HiltModules_KeyModule_ProvideFactory();
  }
}
