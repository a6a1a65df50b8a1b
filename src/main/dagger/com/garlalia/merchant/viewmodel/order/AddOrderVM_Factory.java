/*
 * Builds AddOrderVM instances: each get() resolves an OrderRepository, a ClueRepository and a
 * ClassifyDataRepository from three held providers and passes them to newInstance, which calls the
 * constructor and can also be used directly with ready instances.
 */
package com.garlalia.merchant.viewmodel.order;

import com.garlalia.merchant.data.repository.ClassifyDataRepository;
import com.garlalia.merchant.data.repository.ClueRepository;
import com.garlalia.merchant.data.repository.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddOrderVM_Factory implements Factory<AddOrderVM> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ClueRepository> clueRepositoryProvider;

  private final Provider<ClassifyDataRepository> classifyDataRepositoryProvider;

  public AddOrderVM_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<ClueRepository> clueRepositoryProvider,
      Provider<ClassifyDataRepository> classifyDataRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.clueRepositoryProvider = clueRepositoryProvider;
    this.classifyDataRepositoryProvider = classifyDataRepositoryProvider;
  }

  @Override
  public AddOrderVM get() {
    // Providers are resolved in constructor order, orders then clues then classify data; changing
    // the constructor's parameters means changing this call and newInstance together.
    return newInstance(orderRepositoryProvider.get(), clueRepositoryProvider.get(), classifyDataRepositoryProvider.get());
  }

  public static AddOrderVM_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ClueRepository> clueRepositoryProvider,
      Provider<ClassifyDataRepository> classifyDataRepositoryProvider) {
    // create() keeps all three providers unresolved, so no repository is fetched until get() runs.
    return new AddOrderVM_Factory(orderRepositoryProvider, clueRepositoryProvider, classifyDataRepositoryProvider);
  }

  public static AddOrderVM newInstance(OrderRepository orderRepository,
      ClueRepository clueRepository, ClassifyDataRepository classifyDataRepository) {
    return new AddOrderVM(orderRepository, clueRepository, classifyDataRepository);
  }
}
