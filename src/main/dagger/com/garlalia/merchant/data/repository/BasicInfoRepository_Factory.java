/*
 * Dagger factory for BasicInfoRepository, which needs an ApiService and an ApiCacheService. get
 * resolves both providers and passes the results to newInstance, so every call yields a new
 * repository. create builds the factory from the two providers, and newInstance constructs the
 * repository directly.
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
public final class BasicInfoRepository_Factory implements Factory<BasicInfoRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ApiCacheService> apiCacheServiceProvider;

  public BasicInfoRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<ApiCacheService> apiCacheServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.apiCacheServiceProvider = apiCacheServiceProvider;
  }

  @Override
  public BasicInfoRepository get() {
    // Both providers are asked on every call, first the api service and then the cache service,
    // matching the constructor's parameter order.
    return newInstance(apiServiceProvider.get(), apiCacheServiceProvider.get());
  }

  public static BasicInfoRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<ApiCacheService> apiCacheServiceProvider) {
    return new BasicInfoRepository_Factory(apiServiceProvider, apiCacheServiceProvider);
  }

  public static BasicInfoRepository newInstance(ApiService apiService,
      ApiCacheService apiCacheService) {
    return new BasicInfoRepository(apiService, apiCacheService);
  }
}
