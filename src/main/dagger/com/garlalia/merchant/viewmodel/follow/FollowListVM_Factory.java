/*
 * Supplies FollowListVM objects for dependency injection by pulling an ApiService from the stored
 * provider and handing it to the constructor.
 */
package com.garlalia.merchant.viewmodel.follow;

import com.garlalia.merchant.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowListVM_Factory implements Factory<FollowListVM> {
  private final Provider<ApiService> apiServiceProvider;

  public FollowListVM_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FollowListVM get() {
    // Because nothing is cached, each get() asks the provider again and returns a new
    // FollowListVM.
    return newInstance(apiServiceProvider.get());
  }

  public static FollowListVM_Factory create(Provider<ApiService> apiServiceProvider) {
    return new FollowListVM_Factory(apiServiceProvider);
  }

  public static FollowListVM newInstance(ApiService apiService) {
    return new FollowListVM(apiService);
  }
}
