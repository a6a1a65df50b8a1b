/*
 * Creates ClassStageSearchVM objects: get() pulls an OpenClassRepository from the held provider
 * and hands it to newInstance, which calls the constructor; newInstance also accepts a repository
 * directly without any provider.
 */
package com.garlalia.merchant.viewmodel.openclass;

import com.garlalia.merchant.data.repository.OpenClassRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassStageSearchVM_Factory implements Factory<ClassStageSearchVM> {
  private final Provider<OpenClassRepository> openClassRepositoryProvider;

  public ClassStageSearchVM_Factory(Provider<OpenClassRepository> openClassRepositoryProvider) {
    this.openClassRepositoryProvider = openClassRepositoryProvider;
  }

  @Override
  public ClassStageSearchVM get() {
    return newInstance(openClassRepositoryProvider.get());
  }

  public static ClassStageSearchVM_Factory create(
      Provider<OpenClassRepository> openClassRepositoryProvider) {
    // create() stores the provider unresolved, so no repository is fetched until get() is called.
    return new ClassStageSearchVM_Factory(openClassRepositoryProvider);
  }

  public static ClassStageSearchVM newInstance(OpenClassRepository openClassRepository) {
    return new ClassStageSearchVM(openClassRepository);
  }
}
