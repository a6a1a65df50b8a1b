/*
 * Supplies ClueMyStuVM instances to Dagger from a clue repository provider and a classify-data
 * repository provider. create wraps the two providers, get resolves both each time it is called,
 * and newInstance hands them to the constructor in that order. Every get yields a new view model,
 * while sharing of the repositories follows the scoping of each binding.
 */
package com.garlalia.merchant.viewmodel.clue;

import com.garlalia.merchant.data.repository.ClassifyDataRepository;
import com.garlalia.merchant.data.repository.ClueRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClueMyStuVM_Factory implements Factory<ClueMyStuVM> {
  private final Provider<ClueRepository> clueRepositoryProvider;

  private final Provider<ClassifyDataRepository> classifyDataRepositoryProvider;

  public ClueMyStuVM_Factory(Provider<ClueRepository> clueRepositoryProvider,
      Provider<ClassifyDataRepository> classifyDataRepositoryProvider) {
    this.clueRepositoryProvider = clueRepositoryProvider;
    this.classifyDataRepositoryProvider = classifyDataRepositoryProvider;
  }

  @Override
  public ClueMyStuVM get() {
    // The providers are resolved in the constructor's parameter order: clue repository first, then
    // classify-data.
    return newInstance(clueRepositoryProvider.get(), classifyDataRepositoryProvider.get());
  }

  public static ClueMyStuVM_Factory create(Provider<ClueRepository> clueRepositoryProvider,
      Provider<ClassifyDataRepository> classifyDataRepositoryProvider) {
    return new ClueMyStuVM_Factory(clueRepositoryProvider, classifyDataRepositoryProvider);
  }

  public static ClueMyStuVM newInstance(ClueRepository clueRepository,
      ClassifyDataRepository classifyDataRepository) {
    return new ClueMyStuVM(clueRepository, classifyDataRepository);
  }
}
