/*
 * Hands ContractListVM's key string to Dagger through a stateless factory whose get and static
 * provide both forward to KeyModule.provide.
 */
package com.garlalia.merchant.viewmodel.contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 提供 ContractListVM 键的工厂。
 */
public final class ContractListVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContractListVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Dagger's null check on @Provides results throws if the value is null, which the fixed string
    // returned there cannot be.
    return Preconditions.checkNotNullFromProvides(ContractListVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ContractListVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContractListVM_HiltModules_KeyModule_ProvideFactory();
  }
}
