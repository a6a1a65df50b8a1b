/*
 * Builds SelectProjectVM instances from two providers, a ClassifyDataRepository and the
 * AppDatabase, unlike the other view model factories here, which take only repositories. get
 * resolves both on each call and forwards them to newInstance in constructor order, repository
 * first and database second.
 */
package com.garlalia.merchant.viewmodel.stu;

import com.garlalia.merchant.data.local.AppDatabase;
import com.garlalia.merchant.data.repository.ClassifyDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectProjectVM_Factory implements Factory<SelectProjectVM> {
  private final Provider<ClassifyDataRepository> classifyDataRepositoryProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public SelectProjectVM_Factory(Provider<ClassifyDataRepository> classifyDataRepositoryProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.classifyDataRepositoryProvider = classifyDataRepositoryProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public SelectProjectVM get() {
    // The argument order must match newInstance and the SelectProjectVM constructor. The two
    // parameters have distinct types, so a swap fails to compile rather than binding the wrong
    // values.
    return newInstance(classifyDataRepositoryProvider.get(), appDatabaseProvider.get());
  }

  public static SelectProjectVM_Factory create(
      Provider<ClassifyDataRepository> classifyDataRepositoryProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new SelectProjectVM_Factory(classifyDataRepositoryProvider, appDatabaseProvider);
  }

  public static SelectProjectVM newInstance(ClassifyDataRepository classifyDataRepository,
      AppDatabase appDatabase) {
    return new SelectProjectVM(classifyDataRepository, appDatabase);
  }
}
