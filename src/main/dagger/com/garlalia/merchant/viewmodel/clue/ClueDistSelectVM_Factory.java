/*
 * Supplies ClueDistSelectVM instances to Dagger from two providers, one for the api service and
 * one for the basic-info repository. create stores the providers, get resolves both on each call,
 * and newInstance hands them to the constructor in that order, so every get yields a new view
 * model.
 */
package com.garlalia.merchant.viewmodel.clue;

import com.garlalia.merchant.data.remote.ApiService;
import com.garlalia.merchant.data.repository.BasicInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClueDistSelectVM_Factory implements Factory<ClueDistSelectVM> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<BasicInfoRepository> basicInfoRepositoryProvider;

  public ClueDistSelectVM_Factory(Provider<ApiService> apiServiceProvider,
      Provider<BasicInfoRepository> basicInfoRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.basicInfoRepositoryProvider = basicInfoRepositoryProvider;
  }

  @Override
  public ClueDistSelectVM get() {
    // Both providers are resolved on every call, so the scoping of their bindings decides whether
    // these dependencies are shared.
    return newInstance(apiServiceProvider.get(), basicInfoRepositoryProvider.get());
  }

  public static ClueDistSelectVM_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<BasicInfoRepository> basicInfoRepositoryProvider) {
    return new ClueDistSelectVM_Factory(apiServiceProvider, basicInfoRepositoryProvider);
  }

  public static ClueDistSelectVM newInstance(ApiService apiService,
      BasicInfoRepository basicInfoRepository) {
    return new ClueDistSelectVM(apiService, basicInfoRepository);
  }
}
