/*
 * Builds ContractDetailVM instances for Dagger from two repository providers. get pulls one
 * ContractRepository and one OrderRepository and passes them to newInstance, which calls the
 * constructor in that argument order. create and the constructor only store the providers.
 */
package com.garlalia.merchant.viewmodel.contract;

import com.garlalia.merchant.data.repository.ContractRepository;
import com.garlalia.merchant.data.repository.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContractDetailVM_Factory implements Factory<ContractDetailVM> {
  private final Provider<ContractRepository> contractRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public ContractDetailVM_Factory(Provider<ContractRepository> contractRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.contractRepositoryProvider = contractRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public ContractDetailVM get() {
    // Each call fetches from both providers again, so whether two view models share a repository
    // depends on how those providers are scoped.
    return newInstance(contractRepositoryProvider.get(), orderRepositoryProvider.get());
  }

  public static ContractDetailVM_Factory create(
      Provider<ContractRepository> contractRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new ContractDetailVM_Factory(contractRepositoryProvider, orderRepositoryProvider);
  }

  public static ContractDetailVM newInstance(ContractRepository contractRepository,
      OrderRepository orderRepository) {
    return new ContractDetailVM(contractRepository, orderRepository);
  }
}
