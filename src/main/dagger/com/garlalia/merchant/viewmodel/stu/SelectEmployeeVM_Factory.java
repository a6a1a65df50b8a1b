/*
 * Builds SelectEmployeeVM instances from a BasicInfoRepository provider. get resolves the
 * repository on each call and passes it to newInstance, which calls the constructor directly.
 */
package com.garlalia.merchant.viewmodel.stu;

import com.garlalia.merchant.data.repository.BasicInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectEmployeeVM_Factory implements Factory<SelectEmployeeVM> {
  private final Provider<BasicInfoRepository> basicInfoRepositoryProvider;

  public SelectEmployeeVM_Factory(Provider<BasicInfoRepository> basicInfoRepositoryProvider) {
    this.basicInfoRepositoryProvider = basicInfoRepositoryProvider;
  }

  @Override
  public SelectEmployeeVM get() {
    // Nothing is cached here, so every call returns a distinct view model object.
    return newInstance(basicInfoRepositoryProvider.get());
  }

  public static SelectEmployeeVM_Factory create(
      Provider<BasicInfoRepository> basicInfoRepositoryProvider) {
    return new SelectEmployeeVM_Factory(basicInfoRepositoryProvider);
  }

  public static SelectEmployeeVM newInstance(BasicInfoRepository basicInfoRepository) {
    return new SelectEmployeeVM(basicInfoRepository);
  }
}
