/*
 * Builds StuSearchVM objects for Dagger from a single student repository provider. get() asks that
 * provider for a repository and passes it to newInstance. create connects the factory to its
 * provider.
 */
package com.garlalia.merchant.viewmodel.stu;

import com.garlalia.merchant.data.repository.StudentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StuSearchVM_Factory implements Factory<StuSearchVM> {
  private final Provider<StudentRepository> studentRepositoryProvider;

  public StuSearchVM_Factory(Provider<StudentRepository> studentRepositoryProvider) {
    this.studentRepositoryProvider = studentRepositoryProvider;
  }

  @Override
  public StuSearchVM get() {
    // Makes a new view model on each call. Whether the repository is shared depends on how the
    // provider is bound, not on this factory.
    return newInstance(studentRepositoryProvider.get());
  }

  public static StuSearchVM_Factory create(Provider<StudentRepository> studentRepositoryProvider) {
    return new StuSearchVM_Factory(studentRepositoryProvider);
  }

  /**
   * Builds the view model straight from a repository, for callers that already hold one and have
   * no provider.
   */
  public static StuSearchVM newInstance(StudentRepository studentRepository) {
    return new StuSearchVM(studentRepository);
  }
}
