/*
 * Builds AttendClassVM objects for the dependency graph from two repository providers, with
 * OpenClassRepository first and StudentRepository second. create stores the providers once. get
 * resolves both providers on each call and passes them to newInstance, which callers that already
 * hold the repositories can also use directly.
 */
package com.garlalia.merchant.viewmodel.stu;

import com.garlalia.merchant.data.repository.OpenClassRepository;
import com.garlalia.merchant.data.repository.StudentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttendClassVM_Factory implements Factory<AttendClassVM> {
  private final Provider<OpenClassRepository> openClassRepositoryProvider;

  private final Provider<StudentRepository> studentRepositoryProvider;

  public AttendClassVM_Factory(Provider<OpenClassRepository> openClassRepositoryProvider,
      Provider<StudentRepository> studentRepositoryProvider) {
    this.openClassRepositoryProvider = openClassRepositoryProvider;
    this.studentRepositoryProvider = studentRepositoryProvider;
  }

  @Override
  public AttendClassVM get() {
    // Both providers are asked again on every call, so whether the repositories are shared depends
    // on how they are scoped, not on this factory.
    return newInstance(openClassRepositoryProvider.get(), studentRepositoryProvider.get());
  }

  public static AttendClassVM_Factory create(
      Provider<OpenClassRepository> openClassRepositoryProvider,
      Provider<StudentRepository> studentRepositoryProvider) {
    return new AttendClassVM_Factory(openClassRepositoryProvider, studentRepositoryProvider);
  }

  public static AttendClassVM newInstance(OpenClassRepository openClassRepository,
      StudentRepository studentRepository) {
    return new AttendClassVM(openClassRepository, studentRepository);
  }
}
