/*
 * Supplies QuickLoginVM objects for dependency injection from a single ApiService provider that is
 * queried on every get().
 */
package com.garlalia.merchant.viewmodel.login;

import com.garlalia.merchant.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickLoginVM_Factory implements Factory<QuickLoginVM> {
  private final Provider<ApiService> apiServiceProvider;

  public QuickLoginVM_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public QuickLoginVM get() {
    // Each call resolves the ApiService again and builds a new QuickLoginVM.
    return newInstance(apiServiceProvider.get());
  }

  public static QuickLoginVM_Factory create(Provider<ApiService> apiServiceProvider) {
    return new QuickLoginVM_Factory(apiServiceProvider);
  }

  /**
   * Direct construction path used by get(), and open to callers that already hold an ApiService.
   */
  public static QuickLoginVM newInstance(ApiService apiService) {
    return new QuickLoginVM(apiService);
  }
}
