/*
 * Creates SplashVM objects for dependency injection from an ApiService provider, an AppDatabase
 * provider and a MenuPermissionRepository provider. create() and the constructor only keep the
 * providers. Each get() resolves all three in turn and passes the results to newInstance(), which
 * calls the SplashVM constructor.
 */
package com.garlalia.merchant.viewmodel.login;

import com.garlalia.merchant.data.local.AppDatabase;
import com.garlalia.merchant.data.remote.ApiService;
import com.garlalia.merchant.data.repository.MenuPermissionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashVM_Factory implements Factory<SplashVM> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<MenuPermissionRepository> menuPermissionRepositoryProvider;

  public SplashVM_Factory(Provider<ApiService> apiServiceProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<MenuPermissionRepository> menuPermissionRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.menuPermissionRepositoryProvider = menuPermissionRepositoryProvider;
  }

  @Override
  public SplashVM get() {
    // All three providers are asked on every call, in the order the constructor parameters are
    // declared, so each get() returns a new SplashVM.
    return newInstance(apiServiceProvider.get(), appDatabaseProvider.get(), menuPermissionRepositoryProvider.get());
  }

  public static SplashVM_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<MenuPermissionRepository> menuPermissionRepositoryProvider) {
    // Provider arguments are passed straight through in the same order as the constructor
    // parameters.
    return new SplashVM_Factory(apiServiceProvider, appDatabaseProvider, menuPermissionRepositoryProvider);
  }

  /**
   * Bypasses the providers when the caller already has all three dependencies.
   */
  public static SplashVM newInstance(ApiService apiService, AppDatabase db, MenuPermissionRepository menuPermissionRepository) {
    return new SplashVM(apiService, db, menuPermissionRepository);
  }
}
