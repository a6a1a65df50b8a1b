/*
 * Builds ContractHomeVM for Dagger from a single ContractRepository provider. get asks the
 * provider for a repository on each call and hands it to newInstance, which calls the constructor.
 */
package com.garlalia.merchant.viewmodel.contract;

import com.garlalia.merchant.data.repository.ContractRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContractHomeVM_Factory implements Factory<ContractHomeVM> {
  private final Provider<ContractRepository> repoProvider;

  public ContractHomeVM_Factory(Provider<ContractRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ContractHomeVM get() {
    return newInstance(repoProvider.get());
  }

  public static ContractHomeVM_Factory create(Provider<ContractRepository> repoProvider) {
    return new ContractHomeVM_Factory(repoProvider);
  }

  /**
   * Lets callers that already hold a repository skip the provider.
   */
  public static ContractHomeVM newInstance(ContractRepository repo) {
    return new ContractHomeVM(repo);
  }
}
