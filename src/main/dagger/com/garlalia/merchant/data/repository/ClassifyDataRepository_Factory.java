/*
 * Dagger factory for ClassifyDataRepository that combines an ApiService and an ApiCacheService.
 * get pulls one instance from each provider and hands them to newInstance, so each call returns a
 * freshly constructed repository. create builds the factory from the two providers, while
 * newInstance skips providers and constructs the repository from ready instances.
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
public final class ClassifyDataRepository_Factory implements Factory<ClassifyDataRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ApiCacheService> apiCacheServiceProvider;

  public ClassifyDataRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<ApiCacheService> apiCacheServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.apiCacheServiceProvider = apiCacheServiceProvider;
  }

  @Override
  public ClassifyDataRepository get() {
    // The service comes first and the cache second, the same order as the repository constructor's
    // parameters.
    return newInstance(apiServiceProvider.get(), apiCacheServiceProvider.get());
  }

  public static ClassifyDataRepository_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<ApiCacheService> apiCacheServiceProvider) {
    return new ClassifyDataRepository_Factory(apiServiceProvider, apiCacheServiceProvider);
  }

  public static ClassifyDataRepository newInstance(ApiService apiService,
      ApiCacheService apiCacheService) {
    return new ClassifyDataRepository(apiService, apiCacheService);
  }
}
