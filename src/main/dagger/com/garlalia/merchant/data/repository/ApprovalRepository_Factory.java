/*
 * Dagger factory that builds an ApprovalRepository from an ApiService. get asks the provider for
 * the service and passes it to newInstance, so each call of get constructs a new repository.
 * create wraps a provider in a new factory, and newInstance builds a repository directly from a
 * service.
 */
package com.garlalia.merchant.data.repository;

import com.garlalia.merchant.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApprovalRepository_Factory implements Factory<ApprovalRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public ApprovalRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ApprovalRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static ApprovalRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new ApprovalRepository_Factory(apiServiceProvider);
  }

  public static ApprovalRepository newInstance(ApiService apiService) {
    return new ApprovalRepository(apiService);
  }
}
