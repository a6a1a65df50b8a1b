/*
 * Dagger factory for MenuPermissionRepository, which depends only on the AppDatabase. get resolves
 * the database provider and passes the result to newInstance, so each call constructs a new
 * repository. create wraps a provider in a factory, and newInstance builds a repository from an
 * existing database instance.
 */
package com.garlalia.merchant.data.repository;

import com.garlalia.merchant.data.local.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MenuPermissionRepository_Factory implements Factory<MenuPermissionRepository> {
  private final Provider<AppDatabase> dbProvider;

  public MenuPermissionRepository_Factory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public MenuPermissionRepository get() {
    return newInstance(dbProvider.get());
  }

  public static MenuPermissionRepository_Factory create(Provider<AppDatabase> dbProvider) {
    return new MenuPermissionRepository_Factory(dbProvider);
  }

  public static MenuPermissionRepository newInstance(AppDatabase db) {
    return new MenuPermissionRepository(db);
  }
}
