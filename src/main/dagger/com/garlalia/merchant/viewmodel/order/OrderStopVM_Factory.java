/*
 * Creates OrderStopVM objects: every get() obtains an OrderRepository from the held provider and
 * passes it through newInstance to the constructor.
 */
package com.garlalia.merchant.viewmodel.order;

import com.garlalia.merchant.data.repository.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderStopVM_Factory implements Factory<OrderStopVM> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public OrderStopVM_Factory(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderStopVM get() {
    // A new view model per call; the repository comes from the provider again each time.
    return newInstance(orderRepositoryProvider.get());
  }

  public static OrderStopVM_Factory create(Provider<OrderRepository> orderRepositoryProvider) {
    return new OrderStopVM_Factory(orderRepositoryProvider);
  }

  public static OrderStopVM newInstance(OrderRepository orderRepository) {
    return new OrderStopVM(orderRepository);
  }
}
