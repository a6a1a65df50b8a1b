/*
 * Creates ClueSearchVM from one api service provider. create keeps the provider, and get resolves
 * it each time and passes it through newInstance to the constructor, so every get returns a new
 * view model.
 */
package com.garlalia.merchant.viewmodel.clue;

import com.garlalia.merchant.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClueSearchVM_Factory implements Factory<ClueSearchVM> {
  private final Provider<ApiService> apiServiceProvider;

  public ClueSearchVM_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ClueSearchVM get() {
    return newInstance(apiServiceProvider.get());
  }

  public static ClueSearchVM_Factory create(Provider<ApiService> apiServiceProvider) {
    return new ClueSearchVM_Factory(apiServiceProvider);
  }

  public static ClueSearchVM newInstance(ApiService apiService) {
    return new ClueSearchVM(apiService);
  }
}
