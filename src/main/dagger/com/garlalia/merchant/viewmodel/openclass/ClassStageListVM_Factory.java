/*
 * Builds ClassStageListVM instances for the dependency graph: the stored provider yields an
 * OpenClassRepository on every get() call, and newInstance passes it to the view model's
 * constructor.
 */
package com.garlalia.merchant.viewmodel.openclass;

import com.garlalia.merchant.data.repository.OpenClassRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassStageListVM_Factory implements Factory<ClassStageListVM> {
  private final Provider<OpenClassRepository> openClassRepositoryProvider;

  public ClassStageListVM_Factory(Provider<OpenClassRepository> openClassRepositoryProvider) {
    this.openClassRepositoryProvider = openClassRepositoryProvider;
  }

  @Override
  public ClassStageListVM get() {
    // Each call asks the provider again and returns a new view model; whether the repository is
    // shared across calls depends on the provider's scope.
    return newInstance(openClassRepositoryProvider.get());
  }

  public static ClassStageListVM_Factory create(
      Provider<OpenClassRepository> openClassRepositoryProvider) {
    return new ClassStageListVM_Factory(openClassRepositoryProvider);
  }

  public static ClassStageListVM newInstance(OpenClassRepository openClassRepository) {
    return new ClassStageListVM(openClassRepository);
  }
}
