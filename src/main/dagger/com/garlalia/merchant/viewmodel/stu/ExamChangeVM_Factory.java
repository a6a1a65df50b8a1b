/*
 * Builds ExamChangeVM instances from a StudentRepository provider and a ClassifyDataRepository
 * provider. create stores both providers. get resolves them in that order on each call and
 * forwards them to newInstance, whose argument order matches the ExamChangeVM constructor.
 * Reordering them means changing the constructor and both parameter lists together.
 */
package com.garlalia.merchant.viewmodel.stu;

import com.garlalia.merchant.data.repository.ClassifyDataRepository;
import com.garlalia.merchant.data.repository.StudentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExamChangeVM_Factory implements Factory<ExamChangeVM> {
  private final Provider<StudentRepository> studentRepositoryProvider;

  private final Provider<ClassifyDataRepository> classifyDataRepositoryProvider;

  public ExamChangeVM_Factory(Provider<StudentRepository> studentRepositoryProvider,
      Provider<ClassifyDataRepository> classifyDataRepositoryProvider) {
    this.studentRepositoryProvider = studentRepositoryProvider;
    this.classifyDataRepositoryProvider = classifyDataRepositoryProvider;
  }

  @Override
  public ExamChangeVM get() {
    // Both providers are queried on every call, so two get calls may receive the same or different
    // repository objects depending on how those are scoped.
    return newInstance(studentRepositoryProvider.get(), classifyDataRepositoryProvider.get());
  }

  public static ExamChangeVM_Factory create(Provider<StudentRepository> studentRepositoryProvider,
      Provider<ClassifyDataRepository> classifyDataRepositoryProvider) {
    return new ExamChangeVM_Factory(studentRepositoryProvider, classifyDataRepositoryProvider);
  }

  public static ExamChangeVM newInstance(StudentRepository studentRepository,
      ClassifyDataRepository classifyDataRepository) {
    return new ExamChangeVM(studentRepository, classifyDataRepository);
  }
}
