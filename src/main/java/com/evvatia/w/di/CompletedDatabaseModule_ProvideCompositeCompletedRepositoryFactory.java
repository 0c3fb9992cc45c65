/*
 * Combines a CompletedRepository and the CompletedLocalRepository into a
 * CompositeCompletedRepository. get resolves both providers and passes them, network first, to
 * CompletedDatabaseModule.INSTANCE. A null composite is rejected with a NullPointerException.
 */
package com.evvatia.w.di;

import com.evvatia.w.outing.CompletedLocalRepository;
import com.evvatia.w.outing.CompletedRepository;
import com.evvatia.w.outing.CompositeCompletedRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompletedDatabaseModule_ProvideCompositeCompletedRepositoryFactory implements Factory<CompositeCompletedRepository> {
  /**
   * Named for the network side but typed only as CompletedRepository, so whatever binding exists
   * for that type is what gets combined.
   */
  private final Provider<CompletedRepository> networkRepositoryProvider;

  private final Provider<CompletedLocalRepository> localRepositoryProvider;

  public CompletedDatabaseModule_ProvideCompositeCompletedRepositoryFactory(
      Provider<CompletedRepository> networkRepositoryProvider,
      Provider<CompletedLocalRepository> localRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public CompositeCompletedRepository get() {
    // The network provider is resolved before the local one on every call, and the composite is
    // built anew each time, since this factory caches nothing.
    return provideCompositeCompletedRepository(networkRepositoryProvider.get(), localRepositoryProvider.get());
  }

  public static CompletedDatabaseModule_ProvideCompositeCompletedRepositoryFactory create(
      Provider<CompletedRepository> networkRepositoryProvider,
      Provider<CompletedLocalRepository> localRepositoryProvider) {
    return new CompletedDatabaseModule_ProvideCompositeCompletedRepositoryFactory(networkRepositoryProvider, localRepositoryProvider);
  }

  public static CompositeCompletedRepository provideCompositeCompletedRepository(
      CompletedRepository networkRepository, CompletedLocalRepository localRepository) {
    // The static form lets already built repositories be combined without going through providers,
    // with the same null check.
    return Preconditions.checkNotNullFromProvides(CompletedDatabaseModule.INSTANCE.provideCompositeCompletedRepository(networkRepository, localRepository));
  }
}
