/*
 * Supplies CompositeCompletedRepositoryImpl objects from two providers, one typed
 * CompletedRepository and one CompletedLocalRepository. Each get() asks both providers for a value
 * and hands them to newInstance, which calls the constructor, so every call yields a new
 * composite. create() wraps the two providers without building anything, and newInstance builds
 * directly from ready repositories.
 */
package com.evvatia.w.outing;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompositeCompletedRepositoryImpl_Factory implements Factory<CompositeCompletedRepositoryImpl> {
  private final Provider<CompletedRepository> networkRepositoryProvider;

  private final Provider<CompletedLocalRepository> localRepositoryProvider;

  public CompositeCompletedRepositoryImpl_Factory(
      Provider<CompletedRepository> networkRepositoryProvider,
      Provider<CompletedLocalRepository> localRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public CompositeCompletedRepositoryImpl get() {
    // The network repository goes first and the local one second, the order the constructor takes;
    // the two parameter types differ, so a swap would not compile.
    return newInstance(networkRepositoryProvider.get(), localRepositoryProvider.get());
  }

  public static CompositeCompletedRepositoryImpl_Factory create(
      Provider<CompletedRepository> networkRepositoryProvider,
      Provider<CompletedLocalRepository> localRepositoryProvider) {
    return new CompositeCompletedRepositoryImpl_Factory(networkRepositoryProvider, localRepositoryProvider);
  }

  public static CompositeCompletedRepositoryImpl newInstance(
      CompletedRepository networkRepository, CompletedLocalRepository localRepository) {
    return new CompositeCompletedRepositoryImpl(networkRepository, localRepository);
  }
}
