/*
 * Builds SignServiceVM objects for Dagger. The constructor stores four providers, one for each
 * repository. Each get() call asks every provider for its repository and passes the results to
 * newInstance, which calls the view model's constructor. create is the static way to wire the
 * providers. newInstance builds the view model straight from repositories the caller already
 * holds, without any provider.
 */
package com.garlalia.merchant.viewmodel.stu;

import com.garlalia.merchant.data.repository.ContractRepository;
import com.garlalia.merchant.data.repository.OpenClassRepository;
import com.garlalia.merchant.data.repository.OrderRepository;
import com.garlalia.merchant.data.repository.StudentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignServiceVM_Factory implements Factory<SignServiceVM> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<StudentRepository> studentRepositoryProvider;

  private final Provider<ContractRepository> contractRepositoryProvider;

  private final Provider<OpenClassRepository> openClassRepositoryProvider;

  public SignServiceVM_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<StudentRepository> studentRepositoryProvider,
      Provider<ContractRepository> contractRepositoryProvider,
      Provider<OpenClassRepository> openClassRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.studentRepositoryProvider = studentRepositoryProvider;
    this.contractRepositoryProvider = contractRepositoryProvider;
    this.openClassRepositoryProvider = openClassRepositoryProvider;
  }

  @Override
  public SignServiceVM get() {
    // Every call makes a new SignServiceVM. Whether the repositories it receives are shared or new
    // depends on how each provider is bound, not on this factory. The providers are asked in
    // argument order, starting with the order repository.
    return newInstance(orderRepositoryProvider.get(), studentRepositoryProvider.get(), contractRepositoryProvider.get(), openClassRepositoryProvider.get());
  }

  public static SignServiceVM_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<StudentRepository> studentRepositoryProvider,
      Provider<ContractRepository> contractRepositoryProvider,
      Provider<OpenClassRepository> openClassRepositoryProvider) {
    return new SignServiceVM_Factory(orderRepositoryProvider, studentRepositoryProvider, contractRepositoryProvider, openClassRepositoryProvider);
  }

  /**
   * The parameter order must match the SignServiceVM constructor: order, student, contract, then
   * open class.
   */
  public static SignServiceVM newInstance(OrderRepository orderRepository,
      StudentRepository studentRepository, ContractRepository contractRepository,
      OpenClassRepository openClassRepository) {
    return new SignServiceVM(orderRepository, studentRepository, contractRepository, openClassRepository);
  }
}
