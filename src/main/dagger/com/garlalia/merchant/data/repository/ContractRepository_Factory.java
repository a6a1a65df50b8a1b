/*
 * Dagger factory that builds a ContractRepository from an ApiService. get asks the provider for
 * the service and passes it to newInstance, so each call of get constructs a new repository.
 * create wraps a provider in a new factory, and newInstance builds the repository directly from a
 * service instance.
 */
package com.garlalia.merchant.data.repository;

import com.garlalia.merchant.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContractRepository_Factory implements Factory<ContractRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public ContractRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ContractRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static ContractRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new ContractRepository_Factory(apiServiceProvider);
  }

  public static ContractRepository newInstance(ApiService apiService) {
    return new ContractRepository(apiService);
  }
}
