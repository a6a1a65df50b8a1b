/*
 * Fills the apiService field of a PayCodeActivity. The constructor or create keeps an ApiService
 * provider, and each injectMembers call asks it for an instance and hands it to the static setter.
 */
package com.garlalia.merchant.view.order;

import com.garlalia.merchant.data.remote.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayCodeActivity_MembersInjector implements MembersInjector<PayCodeActivity> {
  private final Provider<ApiService> apiServiceProvider;

  public PayCodeActivity_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<PayCodeActivity> create(Provider<ApiService> apiServiceProvider) {
    return new PayCodeActivity_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(PayCodeActivity instance) {
    // Fetches from the provider on every call, so instance sharing follows the provider's scoping.
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Usable without a provider when the ApiService is already at hand.
   */
  public static void injectApiService(PayCodeActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
