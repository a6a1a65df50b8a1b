/*
 * Builds FollowAddVM objects for dependency injection from one held ApiService provider; create()
 * only wraps the provider, while newInstance() runs the constructor directly.
 */
package com.garlalia.merchant.viewmodel.follow;

import com.garlalia.merchant.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowAddVM_Factory implements Factory<FollowAddVM> {
  private final Provider<ApiService> apiServiceProvider;

  public FollowAddVM_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FollowAddVM get() {
    // The provider is asked again on each call, so every get() builds a new FollowAddVM and caches
    // nothing.
    return newInstance(apiServiceProvider.get());
  }

  public static FollowAddVM_Factory create(Provider<ApiService> apiServiceProvider) {
    return new FollowAddVM_Factory(apiServiceProvider);
  }

  public static FollowAddVM newInstance(ApiService apiService) {
    return new FollowAddVM(apiService);
  }
}
