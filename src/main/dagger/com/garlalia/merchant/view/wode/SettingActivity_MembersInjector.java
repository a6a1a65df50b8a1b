/*
 * Fills the mApiService and mAppDatabase fields of a SettingActivity from two javax.inject
 * providers. The constructor or create keeps both providers. Each injectMembers call fetches one
 * value from each provider and hands it to the matching static setter.
 */
package com.garlalia.merchant.view.wode;

import com.garlalia.merchant.data.local.AppDatabase;
import com.garlalia.merchant.data.remote.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<AppDatabase> mAppDatabaseProvider;

  public SettingActivity_MembersInjector(Provider<ApiService> mApiServiceProvider,
      Provider<AppDatabase> mAppDatabaseProvider) {
    this.mApiServiceProvider = mApiServiceProvider;
    this.mAppDatabaseProvider = mAppDatabaseProvider;
  }

  public static MembersInjector<SettingActivity> create(Provider<ApiService> mApiServiceProvider,
      Provider<AppDatabase> mAppDatabaseProvider) {
    return new SettingActivity_MembersInjector(mApiServiceProvider, mAppDatabaseProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // The API service is fetched and assigned first; if its provider throws, mAppDatabase is never
    // set for this instance.
    injectMApiService(instance, mApiServiceProvider.get());
    // A fresh get() on every injection, so whether activities share one database object depends on
    // the provider's scoping.
    injectMAppDatabase(instance, mAppDatabaseProvider.get());
  }

  /**
   * Static setters let a caller assign either field alone with an existing object, skipping the
   * providers.
   */
  public static void injectMApiService(SettingActivity instance, ApiService mApiService) {
    instance.mApiService = mApiService;
  }

  public static void injectMAppDatabase(SettingActivity instance, AppDatabase mAppDatabase) {
    instance.mAppDatabase = mAppDatabase;
  }
}
