/*
 * Creates OrderSearchVM objects: get() pulls an OrderRepository from the held provider and passes
 * it via newInstance to the constructor; newInstance can also be called directly with a
 * repository.
 */
package com.garlalia.merchant.viewmodel.order;

import com.garlalia.merchant.data.repository.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderSearchVM_Factory implements Factory<OrderSearchVM> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public OrderSearchVM_Factory(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderSearchVM get() {
    return newInstance(orderRepositoryProvider.get());
  }

  public static OrderSearchVM_Factory create(Provider<OrderRepository> orderRepositoryProvider) {
    // The provider is kept unresolved until get() runs.
    return new OrderSearchVM_Factory(orderRepositoryProvider);
  }

  public static OrderSearchVM newInstance(OrderRepository orderRepository) {
    return new OrderSearchVM(orderRepository);
  }
}
