/*
 * Builds CompletedRepositoryImpl objects for the dependency graph. get() takes a
 * CompletedDataSource from the held provider and passes it to newInstance, which calls the
 * constructor, so every get() makes a new repository. create() wraps a provider, and newInstance
 * builds one from a data source the caller already has.
 */
package com.evvatia.w.outing;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompletedRepositoryImpl_Factory implements Factory<CompletedRepositoryImpl> {
  private final Provider<CompletedDataSource> completedDataSourceProvider;

  public CompletedRepositoryImpl_Factory(
      Provider<CompletedDataSource> completedDataSourceProvider) {
    this.completedDataSourceProvider = completedDataSourceProvider;
  }

  @Override
  public CompletedRepositoryImpl get() {
    return newInstance(completedDataSourceProvider.get());
  }

  public static CompletedRepositoryImpl_Factory create(
      Provider<CompletedDataSource> completedDataSourceProvider) {
    return new CompletedRepositoryImpl_Factory(completedDataSourceProvider);
  }

  public static CompletedRepositoryImpl newInstance(CompletedDataSource completedDataSource) {
    return new CompletedRepositoryImpl(completedDataSource);
  }
}
