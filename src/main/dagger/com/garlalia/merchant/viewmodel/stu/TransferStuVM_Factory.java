/*
 * Builds TransferStuVM objects for Dagger from one stored student repository provider. get() asks
 * that provider for a repository and passes it to newInstance, which calls the constructor. create
 * builds the factory around its provider.
 */
package com.garlalia.merchant.viewmodel.stu;

import com.garlalia.merchant.data.repository.StudentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferStuVM_Factory implements Factory<TransferStuVM> {
  private final Provider<StudentRepository> studentRepositoryProvider;

  public TransferStuVM_Factory(Provider<StudentRepository> studentRepositoryProvider) {
    this.studentRepositoryProvider = studentRepositoryProvider;
  }

  @Override
  public TransferStuVM get() {
    // Each call returns a new view model. Whether the repository is shared or new depends on how
    // the provider is bound.
    return newInstance(studentRepositoryProvider.get());
  }

  public static TransferStuVM_Factory create(
      Provider<StudentRepository> studentRepositoryProvider) {
    return new TransferStuVM_Factory(studentRepositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository build the view model directly, without a
   * provider.
   */
  public static TransferStuVM newInstance(StudentRepository studentRepository) {
    return new TransferStuVM(studentRepository);
  }
}
