/*
 * Builds OfflineRoutesViewModel objects for Dagger from a RouteRepository and a
 * RouteDownloaderInteractor. The constructor and create() only store the providers. Each get()
 * call resolves both and passes them to newInstance, so every call yields a new ViewModel.
 */
package com.evvatia.w.route.offline;

import com.evvatia.w.route.data.RouteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineRoutesViewModel_Factory implements Factory<OfflineRoutesViewModel> {
  private final Provider<RouteRepository> repositoryProvider;

  private final Provider<RouteDownloaderInteractor> interactorProvider;

  public OfflineRoutesViewModel_Factory(Provider<RouteRepository> repositoryProvider,
      Provider<RouteDownloaderInteractor> interactorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public OfflineRoutesViewModel get() {
    // Repository first, then interactor, matching the ViewModel constructor. A throwing provider
    // aborts construction.
    return newInstance(repositoryProvider.get(), interactorProvider.get());
  }

  public static OfflineRoutesViewModel_Factory create(
      Provider<RouteRepository> repositoryProvider,
      Provider<RouteDownloaderInteractor> interactorProvider) {
    return new OfflineRoutesViewModel_Factory(repositoryProvider, interactorProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static OfflineRoutesViewModel newInstance(RouteRepository repository,
      RouteDownloaderInteractor interactor) {
    return new OfflineRoutesViewModel(repository, interactor);
  }
}
