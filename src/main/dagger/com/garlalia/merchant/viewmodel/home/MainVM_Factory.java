/*
 * Produces MainVM objects for dependency injection; get() pulls a BasicInfoRepository from the
 * stored provider and passes it to the MainVM constructor through newInstance().
 */
package com.garlalia.merchant.viewmodel.home;

import com.garlalia.merchant.data.repository.BasicInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainVM_Factory implements Factory<MainVM> {
  private final Provider<BasicInfoRepository> basicInfoRepositoryProvider;

  public MainVM_Factory(Provider<BasicInfoRepository> basicInfoRepositoryProvider) {
    this.basicInfoRepositoryProvider = basicInfoRepositoryProvider;
  }

  @Override
  public MainVM get() {
    // The provider is consulted again on every call, so each get() returns a new MainVM.
    return newInstance(basicInfoRepositoryProvider.get());
  }

  public static MainVM_Factory create(
      Provider<BasicInfoRepository> basicInfoRepositoryProvider) {
    return new MainVM_Factory(basicInfoRepositoryProvider);
  }

  /**
   * Constructs a MainVM directly when the repository is already in hand.
   */
  public static MainVM newInstance(BasicInfoRepository basicInfoRepository) {
    return new MainVM(basicInfoRepository);
  }
}
