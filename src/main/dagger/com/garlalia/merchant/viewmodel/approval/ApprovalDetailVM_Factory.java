/*
 * Creates ApprovalDetailVM objects from four repository providers: basic info, order, open class
 * and contract. The constructor only stores the providers. get() resolves each one on every call
 * and passes the results to newInstance, which invokes the view-model constructor. create() is a
 * static alternative to the constructor and takes the same argument order.
 */
package com.garlalia.merchant.viewmodel.approval;

import com.garlalia.merchant.data.repository.BasicInfoRepository;
import com.garlalia.merchant.data.repository.ContractRepository;
import com.garlalia.merchant.data.repository.OpenClassRepository;
import com.garlalia.merchant.data.repository.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApprovalDetailVM_Factory implements Factory<ApprovalDetailVM> {
  private final Provider<BasicInfoRepository> basicInfoRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<OpenClassRepository> openClassRepositoryProvider;

  private final Provider<ContractRepository> contractRepositoryProvider;

  public ApprovalDetailVM_Factory(Provider<BasicInfoRepository> basicInfoRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<OpenClassRepository> openClassRepositoryProvider,
      Provider<ContractRepository> contractRepositoryProvider) {
    this.basicInfoRepositoryProvider = basicInfoRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.openClassRepositoryProvider = openClassRepositoryProvider;
    this.contractRepositoryProvider = contractRepositoryProvider;
  }

  @Override
  public ApprovalDetailVM get() {
    // The providers are called left to right in this order on each get(), and newInstance always
    // uses new. So every call yields a fresh view model holding whatever repositories the
    // providers return at that moment.
    return newInstance(basicInfoRepositoryProvider.get(), orderRepositoryProvider.get(), openClassRepositoryProvider.get(), contractRepositoryProvider.get());
  }

  public static ApprovalDetailVM_Factory create(
      Provider<BasicInfoRepository> basicInfoRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<OpenClassRepository> openClassRepositoryProvider,
      Provider<ContractRepository> contractRepositoryProvider) {
    return new ApprovalDetailVM_Factory(basicInfoRepositoryProvider, orderRepositoryProvider, openClassRepositoryProvider, contractRepositoryProvider);
  }

  /**
   * Static entry point that builds the view model from repositories already resolved, bypassing
   * the providers entirely; its parameter order matches the ApprovalDetailVM constructor.
   */
  public static ApprovalDetailVM newInstance(BasicInfoRepository basicInfoRepository,
      OrderRepository orderRepository, OpenClassRepository openClassRepository,
      ContractRepository contractRepository) {
    return new ApprovalDetailVM(basicInfoRepository, orderRepository, openClassRepository, contractRepository);
  }
}
