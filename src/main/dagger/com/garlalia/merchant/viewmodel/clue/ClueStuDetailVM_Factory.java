/*
 * Supplies ClueStuDetailVM instances to Dagger from three providers: the api service, the clue
 * repository and the student repository. create wraps the providers, get resolves all three on
 * each call, and newInstance passes them to the constructor in that same order. Only the providers
 * are held, so each get builds a new view model.
 */
package com.garlalia.merchant.viewmodel.clue;

import com.garlalia.merchant.data.remote.ApiService;
import com.garlalia.merchant.data.repository.ClueRepository;
import com.garlalia.merchant.data.repository.StudentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClueStuDetailVM_Factory implements Factory<ClueStuDetailVM> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ClueRepository> clueRepositoryProvider;

  private final Provider<StudentRepository> studentRepositoryProvider;

  public ClueStuDetailVM_Factory(Provider<ApiService> apiServiceProvider,
      Provider<ClueRepository> clueRepositoryProvider,
      Provider<StudentRepository> studentRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.clueRepositoryProvider = clueRepositoryProvider;
    this.studentRepositoryProvider = studentRepositoryProvider;
  }

  @Override
  public ClueStuDetailVM get() {
    return newInstance(apiServiceProvider.get(), clueRepositoryProvider.get(), studentRepositoryProvider.get());
  }

  public static ClueStuDetailVM_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<ClueRepository> clueRepositoryProvider,
      Provider<StudentRepository> studentRepositoryProvider) {
    return new ClueStuDetailVM_Factory(apiServiceProvider, clueRepositoryProvider, studentRepositoryProvider);
  }

  /**
   * Static, so callers that already hold the three dependencies can build the view model without
   * any factory instance.
   */
  public static ClueStuDetailVM newInstance(ApiService apiService, ClueRepository clueRepository,
      StudentRepository studentRepository) {
    return new ClueStuDetailVM(apiService, clueRepository, studentRepository);
  }
}
