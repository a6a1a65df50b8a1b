/*
 * Builds StuHomeVM objects for Dagger from one student repository provider. get() asks the stored
 * provider for a repository and hands it to newInstance, which calls the constructor. create wires
 * the factory to its provider.
 */
package com.garlalia.merchant.viewmodel.stu;

import com.garlalia.merchant.data.repository.StudentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StuHomeVM_Factory implements Factory<StuHomeVM> {
  private final Provider<StudentRepository> studentRepositoryProvider;

  public StuHomeVM_Factory(Provider<StudentRepository> studentRepositoryProvider) {
    this.studentRepositoryProvider = studentRepositoryProvider;
  }

  @Override
  public StuHomeVM get() {
    // Each call builds a new view model. Whether the repository is shared depends on how the
    // provider is bound.
    return newInstance(studentRepositoryProvider.get());
  }

  public static StuHomeVM_Factory create(Provider<StudentRepository> studentRepositoryProvider) {
    return new StuHomeVM_Factory(studentRepositoryProvider);
  }

  /**
   * Lets code that already holds a repository build the view model without going through a
   * provider.
   */
  public static StuHomeVM newInstance(StudentRepository studentRepository) {
    return new StuHomeVM(studentRepository);
  }
}
