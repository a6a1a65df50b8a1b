/*
 * Builds TestVM instances for Dagger. The factory holds one provider for the API service and one
 * for the database. Each get() pulls a value from both and passes them to newInstance, which calls
 * the TestVM constructor.
 */
package com.garlalia.merchant.viewmodel;

import com.garlalia.merchant.data.local.AppDatabase;
import com.garlalia.merchant.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestVM_Factory implements Factory<TestVM> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public TestVM_Factory(Provider<ApiService> apiServiceProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public TestVM get() {
    // Both providers are asked again on every call and nothing is cached here, so any reuse of the
    // service or database comes only from the providers themselves.
    return newInstance(apiServiceProvider.get(), appDatabaseProvider.get());
  }

  public static TestVM_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new TestVM_Factory(apiServiceProvider, appDatabaseProvider);
  }

  public static TestVM newInstance(ApiService apiService, AppDatabase appDatabase) {
    return new TestVM(apiService, appDatabase);
  }
}
