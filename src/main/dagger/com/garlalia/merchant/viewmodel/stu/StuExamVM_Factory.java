/*
 * Builds StuExamVM objects for Dagger from two providers, one for the OSS API client and one for
 * the student repository. get() asks both providers for a value and passes them to newInstance.
 * create wires the factory to its providers, and newInstance lets code that already holds both
 * dependencies build the view model directly.
 */
package com.garlalia.merchant.viewmodel.stu;

import com.garlalia.merchant.data.repository.StudentRepository;
import com.garlalia.merchant.opensdk.oss.OSSOpenAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StuExamVM_Factory implements Factory<StuExamVM> {
  private final Provider<OSSOpenAPI> ossOpenAPIProvider;

  private final Provider<StudentRepository> studentRepositoryProvider;

  public StuExamVM_Factory(Provider<OSSOpenAPI> ossOpenAPIProvider,
      Provider<StudentRepository> studentRepositoryProvider) {
    this.ossOpenAPIProvider = ossOpenAPIProvider;
    this.studentRepositoryProvider = studentRepositoryProvider;
  }

  @Override
  public StuExamVM get() {
    // The OSS provider is asked before the student repository provider. Each call returns a new
    // StuExamVM.
    return newInstance(ossOpenAPIProvider.get(), studentRepositoryProvider.get());
  }

  public static StuExamVM_Factory create(Provider<OSSOpenAPI> ossOpenAPIProvider,
      Provider<StudentRepository> studentRepositoryProvider) {
    return new StuExamVM_Factory(ossOpenAPIProvider, studentRepositoryProvider);
  }

  /**
   * The argument order follows StuExamVM's constructor: OSS API first, then the student
   * repository.
   */
  public static StuExamVM newInstance(OSSOpenAPI ossOpenAPI, StudentRepository studentRepository) {
    return new StuExamVM(ossOpenAPI, studentRepository);
  }
}
