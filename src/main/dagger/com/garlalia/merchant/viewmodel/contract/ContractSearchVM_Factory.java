/*
 * Builds ContractSearchVM for Dagger from one ContractRepository provider. get resolves the
 * provider and calls newInstance, so a new view model is created on every get.
 */
package com.garlalia.merchant.viewmodel.contract;

import com.garlalia.merchant.data.repository.ContractRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContractSearchVM_Factory implements Factory<ContractSearchVM> {
  private final Provider<ContractRepository> repoProvider;

  /**
   * Stores the provider without calling it, so the repository is not resolved until get runs.
   */
  public ContractSearchVM_Factory(Provider<ContractRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ContractSearchVM get() {
    return newInstance(repoProvider.get());
  }

  public static ContractSearchVM_Factory create(Provider<ContractRepository> repoProvider) {
    return new ContractSearchVM_Factory(repoProvider);
  }

  public static ContractSearchVM newInstance(ContractRepository repo) {
    return new ContractSearchVM(repo);
  }
}
