/*
 * Builds RouteDownloaderInteractorImpl objects for Dagger from three repositories: routes, offline
 * maps and pictures. The constructor and create() only store the three providers, so nothing is
 * resolved when the factory is built. Each get() call asks every provider for one value and passes
 * them in order to newInstance, which calls the interactor constructor. The result is a new
 * interactor per call.
 */
package com.evvatia.w.route.offline;

import com.evvatia.w.map.data.repository.OfflineMapRepository;
import com.evvatia.w.pictures.data.PictureRepository;
import com.evvatia.w.route.data.RouteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteDownloaderInteractorImpl_Factory implements Factory<RouteDownloaderInteractorImpl> {
  /**
   * The route repository comes in as the RouteRepository interface, so the binding for that
   * interface decides the implementation used.
   */
  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<OfflineMapRepository> offlineMapRepositoryProvider;

  private final Provider<PictureRepository> pictureRepositoryProvider;

  /**
   * Stores references only. Field order and parameter order match the interactor constructor, so
   * get() and newInstance can pass values straight through.
   */
  public RouteDownloaderInteractorImpl_Factory(Provider<RouteRepository> routeRepositoryProvider,
      Provider<OfflineMapRepository> offlineMapRepositoryProvider,
      Provider<PictureRepository> pictureRepositoryProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.offlineMapRepositoryProvider = offlineMapRepositoryProvider;
    this.pictureRepositoryProvider = pictureRepositoryProvider;
  }

  @Override
  public RouteDownloaderInteractorImpl get() {
    // Providers are called left to right: routes, offline maps, pictures. An exception from any of
    // them stops construction before the interactor exists, and values already obtained are
    // dropped.
    return newInstance(routeRepositoryProvider.get(), offlineMapRepositoryProvider.get(), pictureRepositoryProvider.get());
  }

  /**
   * Same as the constructor. The three parameter types differ, so misordered arguments fail to
   * compile.
   */
  public static RouteDownloaderInteractorImpl_Factory create(
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<OfflineMapRepository> offlineMapRepositoryProvider,
      Provider<PictureRepository> pictureRepositoryProvider) {
    return new RouteDownloaderInteractorImpl_Factory(routeRepositoryProvider, offlineMapRepositoryProvider, pictureRepositoryProvider);
  }

  /**
   * Constructor call with no provider lookups, for callers that already hold all three
   * repositories.
   */
  public static RouteDownloaderInteractorImpl newInstance(RouteRepository routeRepository,
      OfflineMapRepository offlineMapRepository, PictureRepository pictureRepository) {
    return new RouteDownloaderInteractorImpl(routeRepository, offlineMapRepository, pictureRepository);
  }
}
