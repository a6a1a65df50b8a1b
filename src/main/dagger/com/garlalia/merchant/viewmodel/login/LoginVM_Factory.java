/*
 * Builds LoginVM objects for dependency injection from three providers: an ApiService, an
 * AppDatabase and a MenuPermissionRepository. The constructor only stores the providers and
 * resolves nothing. Each get() resolves all three dependencies and passes them to newInstance(),
 * which calls the LoginVM constructor in the same order.
 */
package com.garlalia.merchant.viewmodel.login;

import com.garlalia.merchant.data.local.AppDatabase;
import com.garlalia.merchant.data.remote.ApiService;
import com.garlalia.merchant.data.repository.MenuPermissionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginVM_Factory implements Factory<LoginVM> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<MenuPermissionRepository> menuPermissionRepositoryProvider;

  public LoginVM_Factory(Provider<ApiService> apiServiceProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<MenuPermissionRepository> menuPermissionRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.menuPermissionRepositoryProvider = menuPermissionRepositoryProvider;
  }

  @Override
  public LoginVM get() {
    // The dependencies are resolved left to right in constructor order, once per call, so a
    // failure in one provider stops the later ones from being asked.
    return newInstance(apiServiceProvider.get(), appDatabaseProvider.get(), menuPermissionRepositoryProvider.get());
  }

  public static LoginVM_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<MenuPermissionRepository> menuPermissionRepositoryProvider) {
    // The provider arguments follow the same order as the constructor parameters, so swapping two
    // of them would not compile because their types differ.
    return new LoginVM_Factory(apiServiceProvider, appDatabaseProvider, menuPermissionRepositoryProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a LoginVM without providers.
   */
  public static LoginVM newInstance(ApiService apiService, AppDatabase db, MenuPermissionRepository menuPermissionRepository) {
    return new LoginVM(apiService, db, menuPermissionRepository);
  }
}
