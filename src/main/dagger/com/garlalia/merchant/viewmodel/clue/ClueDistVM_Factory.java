/*
 * Creates ClueDistVM from a single api service provider. create stores the provider, and each get
 * resolves it and passes it to newInstance, which calls the constructor, so every call returns a
 * new view model.
 */
package com.garlalia.merchant.viewmodel.clue;

import com.garlalia.merchant.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClueDistVM_Factory implements Factory<ClueDistVM> {
  private final Provider<ApiService> apiServiceProvider;

  public ClueDistVM_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ClueDistVM get() {
    return newInstance(apiServiceProvider.get());
  }

  public static ClueDistVM_Factory create(Provider<ApiService> apiServiceProvider) {
    return new ClueDistVM_Factory(apiServiceProvider);
  }

  public static ClueDistVM newInstance(ApiService apiService) {
    return new ClueDistVM(apiService);
  }
}
