/*
 * Builds ContractListVM for Dagger. get takes a fresh ContractRepository from the stored provider
 * on every call and passes it to newInstance, which runs the constructor.
 */
package com.garlalia.merchant.viewmodel.contract;

import com.garlalia.merchant.data.repository.ContractRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContractListVM_Factory implements Factory<ContractListVM> {
  private final Provider<ContractRepository> repoProvider;

  public ContractListVM_Factory(Provider<ContractRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ContractListVM get() {
    return newInstance(repoProvider.get());
  }

  /**
   * create and the public constructor do the same thing, and neither calls the provider yet.
   */
  public static ContractListVM_Factory create(Provider<ContractRepository> repoProvider) {
    return new ContractListVM_Factory(repoProvider);
  }

  public static ContractListVM newInstance(ContractRepository repo) {
    return new ContractListVM(repo);
  }
}
