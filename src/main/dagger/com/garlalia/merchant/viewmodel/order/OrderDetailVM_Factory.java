/*
 * Builds OrderDetailVM instances: each get() fetches an OrderRepository, a ContractRepository and
 * an OpenClassRepository from three held providers and hands them to newInstance, which calls the
 * constructor and also serves callers that already hold the repositories.
 */
package com.garlalia.merchant.viewmodel.order;

import com.garlalia.merchant.data.repository.ContractRepository;
import com.garlalia.merchant.data.repository.OpenClassRepository;
import com.garlalia.merchant.data.repository.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than repositories so each get() asks them afresh; sharing between view
 * models depends on each binding's scope.
 */
public final class OrderDetailVM_Factory implements Factory<OrderDetailVM> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ContractRepository> contractRepositoryProvider;

  private final Provider<OpenClassRepository> openClassRepositoryProvider;

  public OrderDetailVM_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<ContractRepository> contractRepositoryProvider,
      Provider<OpenClassRepository> openClassRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.contractRepositoryProvider = contractRepositoryProvider;
    this.openClassRepositoryProvider = openClassRepositoryProvider;
  }

  @Override
  public OrderDetailVM get() {
    // Argument order must follow the constructor: orders, contracts, open classes.
    return newInstance(orderRepositoryProvider.get(), contractRepositoryProvider.get(), openClassRepositoryProvider.get());
  }

  public static OrderDetailVM_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ContractRepository> contractRepositoryProvider,
      Provider<OpenClassRepository> openClassRepositoryProvider) {
    // No provider is resolved here; resolution waits for get().
    return new OrderDetailVM_Factory(orderRepositoryProvider, contractRepositoryProvider, openClassRepositoryProvider);
  }

  public static OrderDetailVM newInstance(OrderRepository orderRepository,
      ContractRepository contractRepository, OpenClassRepository openClassRepository) {
    return new OrderDetailVM(orderRepository, contractRepository, openClassRepository);
  }
}
