/*
 * Creates ForgotPwdVM objects for dependency injection by resolving an ApiService from the held
 * provider on each get() and calling the constructor through newInstance().
 */
package com.garlalia.merchant.viewmodel.login;

import com.garlalia.merchant.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPwdVM_Factory implements Factory<ForgotPwdVM> {
  private final Provider<ApiService> apiServiceProvider;

  public ForgotPwdVM_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ForgotPwdVM get() {
    // Nothing is stored between calls, so repeated calls produce separate ForgotPwdVM objects.
    return newInstance(apiServiceProvider.get());
  }

  public static ForgotPwdVM_Factory create(Provider<ApiService> apiServiceProvider) {
    return new ForgotPwdVM_Factory(apiServiceProvider);
  }

  public static ForgotPwdVM newInstance(ApiService apiService) {
    return new ForgotPwdVM(apiService);
  }
}
