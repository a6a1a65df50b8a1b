/*
 * Supplies ContractHomeVM's key string to Dagger by delegating to KeyModule.provide. A single
 * shared factory instance is used because nothing in it varies per call.
 */
package com.garlalia.merchant.viewmodel.contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 提供 ContractHomeVM 键的工厂。
 */
public final class ContractHomeVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContractHomeVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ContractHomeVM_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded only when create first reads INSTANCE, so the factory object is built once and lazily.
   */
  private static final class InstanceHolder {
    private static final ContractHomeVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContractHomeVM_HiltModules_KeyModule_ProvideFactory();
  }
}
