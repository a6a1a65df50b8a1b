/*
 * Dagger factory for ClueRepository built from an ApiService and an ApiCacheService. get resolves
 * both providers and passes the instances to newInstance, so every call constructs a new
 * repository. create wraps the two providers in a factory, and newInstance constructs the
 * repository from instances already in hand.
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
public final class ClueRepository_Factory implements Factory<ClueRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ApiCacheService> apiCacheServiceProvider;

  public ClueRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<ApiCacheService> apiCacheServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.apiCacheServiceProvider = apiCacheServiceProvider;
  }

  @Override
  public ClueRepository get() {
    // Providers are resolved at call time, not when the factory is built.
    return newInstance(apiServiceProvider.get(), apiCacheServiceProvider.get());
  }

  public static ClueRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<ApiCacheService> apiCacheServiceProvider) {
    return new ClueRepository_Factory(apiServiceProvider, apiCacheServiceProvider);
  }

  public static ClueRepository newInstance(ApiService apiService, ApiCacheService apiCacheService) {
    return new ClueRepository(apiService, apiCacheService);
  }
}
