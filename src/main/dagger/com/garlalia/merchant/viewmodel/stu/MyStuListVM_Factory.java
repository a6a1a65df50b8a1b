/*
 * Constructs MyStuListVM objects for the graph from a single StudentRepository provider that is
 * kept for the factory's lifetime.
 */
package com.garlalia.merchant.viewmodel.stu;

import com.garlalia.merchant.data.repository.StudentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyStuListVM_Factory implements Factory<MyStuListVM> {
  private final Provider<StudentRepository> studentRepositoryProvider;

  public MyStuListVM_Factory(Provider<StudentRepository> studentRepositoryProvider) {
    this.studentRepositoryProvider = studentRepositoryProvider;
  }

  @Override
  public MyStuListVM get() {
    // Resolves the repository at call time rather than at construction time, so the provider is
    // not touched until a view model is requested.
    return newInstance(studentRepositoryProvider.get());
  }

  public static MyStuListVM_Factory create(Provider<StudentRepository> studentRepositoryProvider) {
    return new MyStuListVM_Factory(studentRepositoryProvider);
  }

  public static MyStuListVM newInstance(StudentRepository studentRepository) {
    return new MyStuListVM(studentRepository);
  }
}
