/*
 * Dagger factory for StudentRepository, which needs an ApiService and an ApiCacheService. get
 * resolves both providers and passes them to newInstance, so every call yields a new repository.
 * create builds the factory from the two providers, and newInstance constructs the repository
 * directly from instances.
 */
package com.garlalia.merchant.data.repository;

import com.garlalia.merchant.data.local.cache.ApiCacheService;
import com.garlalia.merchant.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StudentRepository_Factory implements Factory<StudentRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ApiCacheService> apiCacheServiceProvider;

  public StudentRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<ApiCacheService> apiCacheServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.apiCacheServiceProvider = apiCacheServiceProvider;
  }

  @Override
  public StudentRepository get() {
    // Both providers are asked on every call, first the api service and then the cache service,
    // matching the constructor's parameter order.
    return newInstance(apiServiceProvider.get(), apiCacheServiceProvider.get());
  }

  public static StudentRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<ApiCacheService> apiCacheServiceProvider) {
    return new StudentRepository_Factory(apiServiceProvider, apiCacheServiceProvider);
  }

  public static StudentRepository newInstance(ApiService apiService,
      ApiCacheService apiCacheService) {
    return new StudentRepository(apiService, apiCacheService);
  }
}
