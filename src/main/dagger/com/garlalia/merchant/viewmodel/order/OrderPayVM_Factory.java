/*
 * Creates OrderPayVM objects by taking an OrderRepository from the held provider on each get() and
 * passing it through newInstance to the constructor.
 */
package com.garlalia.merchant.viewmodel.order;

import com.garlalia.merchant.data.repository.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPayVM_Factory implements Factory<OrderPayVM> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public OrderPayVM_Factory(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderPayVM get() {
    return newInstance(orderRepositoryProvider.get());
  }

  public static OrderPayVM_Factory create(Provider<OrderRepository> orderRepositoryProvider) {
    // Wraps the provider without resolving it; the repository is fetched only in get().
    return new OrderPayVM_Factory(orderRepositoryProvider);
  }

  public static OrderPayVM newInstance(OrderRepository orderRepository) {
    return new OrderPayVM(orderRepository);
  }
}
