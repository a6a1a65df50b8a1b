/*
 * Creates CheckWorkVM instances for the dependency graph by resolving a StudentRepository from the
 * stored provider on every get call and passing it to newInstance.
 */
package com.garlalia.merchant.viewmodel.stu;

import com.garlalia.merchant.data.repository.StudentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckWorkVM_Factory implements Factory<CheckWorkVM> {
  private final Provider<StudentRepository> studentRepositoryProvider;

  public CheckWorkVM_Factory(Provider<StudentRepository> studentRepositoryProvider) {
    this.studentRepositoryProvider = studentRepositoryProvider;
  }

  @Override
  public CheckWorkVM get() {
    // Because the provider is looked up on each call, one factory can yield many view models, and
    // they may share a repository if it is scoped.
    return newInstance(studentRepositoryProvider.get());
  }

  public static CheckWorkVM_Factory create(
      Provider<StudentRepository> studentRepositoryProvider) {
    return new CheckWorkVM_Factory(studentRepositoryProvider);
  }

  public static CheckWorkVM newInstance(StudentRepository studentRepository) {
    return new CheckWorkVM(studentRepository);
  }
}
