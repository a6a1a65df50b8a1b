/*
 * Produces ClassStuListVM objects for the graph. The constructor stores a StudentRepository
 * provider, get resolves it each time, and newInstance does the actual construction.
 */
package com.garlalia.merchant.viewmodel.stu;

import com.garlalia.merchant.data.repository.StudentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassStuListVM_Factory implements Factory<ClassStuListVM> {
  private final Provider<StudentRepository> studentRepositoryProvider;

  public ClassStuListVM_Factory(Provider<StudentRepository> studentRepositoryProvider) {
    this.studentRepositoryProvider = studentRepositoryProvider;
  }

  @Override
  public ClassStuListVM get() {
    return newInstance(studentRepositoryProvider.get());
  }

  public static ClassStuListVM_Factory create(
      Provider<StudentRepository> studentRepositoryProvider) {
    return new ClassStuListVM_Factory(studentRepositoryProvider);
  }

  /**
   * Static, so callers that already hold a repository can skip both the provider and the factory
   * object.
   */
  public static ClassStuListVM newInstance(StudentRepository studentRepository) {
    return new ClassStuListVM(studentRepository);
  }
}
