/*
 * Supplies ClueAddVM instances to Dagger by keeping one Provider for each of the four constructor
 * dependencies. create only wraps the providers, and get resolves all four on every call.
 * newInstance then passes the resolved values to the ClueAddVM constructor in the same order: api
 * service, OSS client, clue repository, then classify-data repository. No state is kept besides
 * the providers, so each get returns a new view model.
 */
package com.garlalia.merchant.viewmodel.clue;

import com.garlalia.merchant.data.remote.ApiService;
import com.garlalia.merchant.data.repository.ClassifyDataRepository;
import com.garlalia.merchant.data.repository.ClueRepository;
import com.garlalia.merchant.opensdk.oss.OSSOpenAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClueAddVM_Factory implements Factory<ClueAddVM> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<OSSOpenAPI> ossOpenAPIProvider;

  private final Provider<ClueRepository> clueRepositoryProvider;

  private final Provider<ClassifyDataRepository> classifyDataRepositoryProvider;

  public ClueAddVM_Factory(Provider<ApiService> apiServiceProvider,
      Provider<OSSOpenAPI> ossOpenAPIProvider, Provider<ClueRepository> clueRepositoryProvider,
      Provider<ClassifyDataRepository> classifyDataRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.ossOpenAPIProvider = ossOpenAPIProvider;
    this.clueRepositoryProvider = clueRepositoryProvider;
    this.classifyDataRepositoryProvider = classifyDataRepositoryProvider;
  }

  @Override
  public ClueAddVM get() {
    // The providers are asked again on each call, so a scoped binding hands back its one shared
    // object while an unscoped one may build a fresh dependency.
    return newInstance(apiServiceProvider.get(), ossOpenAPIProvider.get(), clueRepositoryProvider.get(), classifyDataRepositoryProvider.get());
  }

  public static ClueAddVM_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<OSSOpenAPI> ossOpenAPIProvider, Provider<ClueRepository> clueRepositoryProvider,
      Provider<ClassifyDataRepository> classifyDataRepositoryProvider) {
    return new ClueAddVM_Factory(apiServiceProvider, ossOpenAPIProvider, clueRepositoryProvider, classifyDataRepositoryProvider);
  }

  public static ClueAddVM newInstance(ApiService apiService, OSSOpenAPI ossOpenAPI,
      ClueRepository clueRepository, ClassifyDataRepository classifyDataRepository) {
    return new ClueAddVM(apiService, ossOpenAPI, clueRepository, classifyDataRepository);
  }
}
