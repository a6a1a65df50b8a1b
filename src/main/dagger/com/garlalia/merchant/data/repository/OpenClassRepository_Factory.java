/*
 * Dagger factory that builds an OpenClassRepository from an ApiService. get asks the provider for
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
public final class OpenClassRepository_Factory implements Factory<OpenClassRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public OpenClassRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OpenClassRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static OpenClassRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new OpenClassRepository_Factory(apiServiceProvider);
  }

  public static OpenClassRepository newInstance(ApiService apiService) {
    return new OpenClassRepository(apiService);
  }
}
