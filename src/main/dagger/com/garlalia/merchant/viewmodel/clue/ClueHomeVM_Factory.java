/*
 * Builds ClueHomeVM from one clue repository provider. create keeps the provider, and get resolves
 * it on each call and hands it to newInstance, which invokes the constructor. Each get therefore
 * gives a new view model, while whether the repository is shared depends on its binding.
 */
package com.garlalia.merchant.viewmodel.clue;

import com.garlalia.merchant.data.repository.ClueRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClueHomeVM_Factory implements Factory<ClueHomeVM> {
  private final Provider<ClueRepository> clueRepositoryProvider;

  public ClueHomeVM_Factory(Provider<ClueRepository> clueRepositoryProvider) {
    this.clueRepositoryProvider = clueRepositoryProvider;
  }

  @Override
  public ClueHomeVM get() {
    return newInstance(clueRepositoryProvider.get());
  }

  public static ClueHomeVM_Factory create(Provider<ClueRepository> clueRepositoryProvider) {
    return new ClueHomeVM_Factory(clueRepositoryProvider);
  }

  public static ClueHomeVM newInstance(ClueRepository clueRepository) {
    return new ClueHomeVM(clueRepository);
  }
}
