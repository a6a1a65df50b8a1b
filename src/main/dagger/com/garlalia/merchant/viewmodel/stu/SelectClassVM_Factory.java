/*
 * Creates SelectClassVM objects on demand. Each get call takes a StudentRepository from the
 * provider and builds the view model through newInstance.
 */
package com.garlalia.merchant.viewmodel.stu;

import com.garlalia.merchant.data.repository.StudentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectClassVM_Factory implements Factory<SelectClassVM> {
  private final Provider<StudentRepository> studentRepositoryProvider;

  public SelectClassVM_Factory(Provider<StudentRepository> studentRepositoryProvider) {
    this.studentRepositoryProvider = studentRepositoryProvider;
  }

  @Override
  public SelectClassVM get() {
    return newInstance(studentRepositoryProvider.get());
  }

  /**
   * Allocates a new factory on each call, unlike the key factories that share one instance,
   * because each factory wraps its own provider.
   */
  public static SelectClassVM_Factory create(
      Provider<StudentRepository> studentRepositoryProvider) {
    return new SelectClassVM_Factory(studentRepositoryProvider);
  }

  public static SelectClassVM newInstance(StudentRepository studentRepository) {
    return new SelectClassVM(studentRepository);
  }
}
