/*
 * Creates ContactsSearchVM objects for dependency injection from a BasicInfoRepository provider;
 * get() resolves the repository at call time and delegates to newInstance().
 */
package com.garlalia.merchant.viewmodel.home;

import com.garlalia.merchant.data.repository.BasicInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactsSearchVM_Factory implements Factory<ContactsSearchVM> {
  private final Provider<BasicInfoRepository> basicInfoRepositoryProvider;

  public ContactsSearchVM_Factory(Provider<BasicInfoRepository> basicInfoRepositoryProvider) {
    this.basicInfoRepositoryProvider = basicInfoRepositoryProvider;
  }

  @Override
  public ContactsSearchVM get() {
    // The repository is fetched from the provider on each call, so whether it is shared depends on
    // how that provider is scoped.
    return newInstance(basicInfoRepositoryProvider.get());
  }

  public static ContactsSearchVM_Factory create(
      Provider<BasicInfoRepository> basicInfoRepositoryProvider) {
    return new ContactsSearchVM_Factory(basicInfoRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the ViewModel without any provider.
   */
  public static ContactsSearchVM newInstance(BasicInfoRepository basicInfoRepository) {
    return new ContactsSearchVM(basicInfoRepository);
  }
}
