/*
 * Creates OrderListVM objects: get() takes an OrderRepository from the held provider and passes it
 * through newInstance to the constructor, while create() only wraps the provider without resolving
 * it.
 */
package com.garlalia.merchant.viewmodel.order;

import com.garlalia.merchant.data.repository.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderListVM_Factory implements Factory<OrderListVM> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public OrderListVM_Factory(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderListVM get() {
    // Each call returns a new view model and asks the provider again.
    return newInstance(orderRepositoryProvider.get());
  }

  public static OrderListVM_Factory create(Provider<OrderRepository> orderRepositoryProvider) {
    return new OrderListVM_Factory(orderRepositoryProvider);
  }

  public static OrderListVM newInstance(OrderRepository orderRepository) {
    return new OrderListVM(orderRepository);
  }
}
