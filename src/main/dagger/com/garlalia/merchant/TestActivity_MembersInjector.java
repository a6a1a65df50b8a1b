/*
 * Sets a TestActivity's database and OSS API fields from Dagger providers. The constructor or
 * create captures both providers. injectMembers then asks each provider for a value at call time
 * and passes it to a static setter that writes the field directly. The static setters can also be
 * called on their own with a ready value.
 */
package com.garlalia.merchant;

import com.garlalia.merchant.data.local.AppDatabase;
import com.garlalia.merchant.opensdk.oss.OSSOpenAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * <pre>
 * 测试页
 * </pre>
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TestActivity_MembersInjector implements MembersInjector<TestActivity> {
  private final Provider<AppDatabase> mAppDatabaseProvider;

  private final Provider<OSSOpenAPI> mOSSOpenAPIProvider;

  public TestActivity_MembersInjector(Provider<AppDatabase> mAppDatabaseProvider,
      Provider<OSSOpenAPI> mOSSOpenAPIProvider) {
    this.mAppDatabaseProvider = mAppDatabaseProvider;
    this.mOSSOpenAPIProvider = mOSSOpenAPIProvider;
  }

  public static MembersInjector<TestActivity> create(
      Provider<AppDatabase> mAppDatabaseProvider, Provider<OSSOpenAPI> mOSSOpenAPIProvider) {
    return new TestActivity_MembersInjector(mAppDatabaseProvider, mOSSOpenAPIProvider);
  }

  @Override
  public void injectMembers(TestActivity instance) {
    injectMAppDatabase(instance, mAppDatabaseProvider.get());
    injectMOSSOpenAPI(instance, mOSSOpenAPIProvider.get());
  }

  // Assigns the field directly, so the field must be visible from this package.
  public static void injectMAppDatabase(TestActivity instance, AppDatabase mAppDatabase) {
    instance.mAppDatabase = mAppDatabase;
  }

  public static void injectMOSSOpenAPI(TestActivity instance, OSSOpenAPI mOSSOpenAPI) {
    instance.mOSSOpenAPI = mOSSOpenAPI;
  }
}
