/*
 * Dagger factory for ContractSearchVM's key string. get and provide both return
 * KeyModule.provide's constant after a null check, and create reuses one holder-owned instance.
 */
package com.garlalia.merchant.viewmodel.contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 提供 ContractSearchVM 键的工厂。
 */
public final class ContractSearchVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContractSearchVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ContractSearchVM_HiltModules.KeyModule.provide());
  }

  /**
   * Java class initialization builds INSTANCE once, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final ContractSearchVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContractSearchVM_HiltModules_KeyModule_ProvideFactory();
  }
}
