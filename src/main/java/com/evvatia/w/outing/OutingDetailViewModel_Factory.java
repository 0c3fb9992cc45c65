/*
 * Produces OutingDetailViewModel objects: get() fetches a CompletedRepository from the stored
 * provider and passes it to newInstance, so each call creates a new view model. create() wraps a
 * provider, and newInstance builds one from an existing repository.
 */
package com.evvatia.w.outing;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutingDetailViewModel_Factory implements Factory<OutingDetailViewModel> {
  private final Provider<CompletedRepository> completedRepositoryProvider;

  public OutingDetailViewModel_Factory(
      Provider<CompletedRepository> completedRepositoryProvider) {
    this.completedRepositoryProvider = completedRepositoryProvider;
  }

  @Override
  public OutingDetailViewModel get() {
    return newInstance(completedRepositoryProvider.get());
  }

  public static OutingDetailViewModel_Factory create(
      Provider<CompletedRepository> completedRepositoryProvider) {
    return new OutingDetailViewModel_Factory(completedRepositoryProvider);
  }

  public static OutingDetailViewModel newInstance(CompletedRepository completedRepository) {
    return new OutingDetailViewModel(completedRepository);
  }
}
