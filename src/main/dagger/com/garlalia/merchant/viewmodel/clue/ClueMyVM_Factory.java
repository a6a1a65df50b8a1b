/*
 * Supplies ClueMyVM instances to Dagger from an api service provider and a classify-data
 * repository provider. create only stores the providers, while get resolves both on every call and
 * passes them through newInstance to the constructor, so each get returns a new view model.
 */
package com.garlalia.merchant.viewmodel.clue;

import com.garlalia.merchant.data.remote.ApiService;
import com.garlalia.merchant.data.repository.ClassifyDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClueMyVM_Factory implements Factory<ClueMyVM> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ClassifyDataRepository> classifyDataRepositoryProvider;

  public ClueMyVM_Factory(Provider<ApiService> apiServiceProvider,
      Provider<ClassifyDataRepository> classifyDataRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.classifyDataRepositoryProvider = classifyDataRepositoryProvider;
  }

  @Override
  public ClueMyVM get() {
    // Each call asks both providers again, so their scoping, not this factory, decides whether the
    // dependencies are shared.
    return newInstance(apiServiceProvider.get(), classifyDataRepositoryProvider.get());
  }

  public static ClueMyVM_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<ClassifyDataRepository> classifyDataRepositoryProvider) {
    return new ClueMyVM_Factory(apiServiceProvider, classifyDataRepositoryProvider);
  }

  public static ClueMyVM newInstance(ApiService apiService,
      ClassifyDataRepository classifyDataRepository) {
    return new ClueMyVM(apiService, classifyDataRepository);
  }
}
