/*
 * Sets the mApiService field of an ApplyInvoicingActivity from a javax.inject Provider. The
 * constructor or create keeps the provider. Each injectMembers call asks it for an ApiService and
 * passes that to the static setter.
 */
package com.garlalia.merchant.view.order;

import com.garlalia.merchant.data.remote.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyInvoicingActivity_MembersInjector implements MembersInjector<ApplyInvoicingActivity> {
  private final Provider<ApiService> mApiServiceProvider;

  public ApplyInvoicingActivity_MembersInjector(Provider<ApiService> mApiServiceProvider) {
    this.mApiServiceProvider = mApiServiceProvider;
  }

  public static MembersInjector<ApplyInvoicingActivity> create(
      Provider<ApiService> mApiServiceProvider) {
    return new ApplyInvoicingActivity_MembersInjector(mApiServiceProvider);
  }

  @Override
  public void injectMembers(ApplyInvoicingActivity instance) {
    // get() runs on every injection, so whether activities share one ApiService depends on how the
    // provider is scoped.
    injectMApiService(instance, mApiServiceProvider.get());
  }

  /**
   * Static, so a caller holding an ApiService can set the field without a provider; a null
   * argument is stored as is.
   */
  public static void injectMApiService(ApplyInvoicingActivity instance, ApiService mApiService) {
    instance.mApiService = mApiService;
  }
}
