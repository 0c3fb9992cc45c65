/*
 * Builds RouteDetailViewModel objects for Dagger from nine dependencies: two downloader
 * interactors, six repositories and a CurrentUser. The constructor and create() only store the
 * nine providers, so nothing is resolved until get(). Each get() call then asks every provider for
 * a value and passes them positionally to newInstance, which calls the ViewModel constructor.
 * Provider order, field order and constructor parameter order are kept identical throughout.
 */
package com.evvatia.w.route.detail.presentation;

import com.evvatia.w.common.data.CommonRepository;
import com.evvatia.w.offline.MapStyleDownloaderInteractorImpl;
import com.evvatia.w.outing.CompletedRepository;
import com.evvatia.w.repository.user.CurrentUser;
import com.evvatia.w.revenuecat.RevenueCatRepository;
import com.evvatia.w.route.data.RouteRepository;
import com.evvatia.w.route.offline.RouteDownloaderInteractor;
import com.evvatia.w.user.repository.UserRepository;
import com.evvatia.w.weather.data.WeatherRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteDetailViewModel_Factory implements Factory<RouteDetailViewModel> {
  /**
   * Typed as the RouteDownloaderInteractor interface, so whichever binding the graph supplies for
   * that interface decides the implementation the ViewModel receives.
   */
  private final Provider<RouteDownloaderInteractor> interactorProvider;

  /**
   * Unlike the route downloader, this dependency is typed as the concrete
   * MapStyleDownloaderInteractorImpl. The graph must therefore be able to provide that class
   * itself.
   */
  private final Provider<MapStyleDownloaderInteractorImpl> mapStyleDownloaderInteractorProvider;

  private final Provider<CompletedRepository> completedRepositoryProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<WeatherRepository> weatherRepositoryProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RevenueCatRepository> revenueCatRepositoryProvider;

  private final Provider<CurrentUser> currentUserProvider;

  /**
   * Only stores references. No provider is called here, so building the factory never triggers
   * creation of any repository.
   */
  public RouteDetailViewModel_Factory(Provider<RouteDownloaderInteractor> interactorProvider,
      Provider<MapStyleDownloaderInteractorImpl> mapStyleDownloaderInteractorProvider,
      Provider<CompletedRepository> completedRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RevenueCatRepository> revenueCatRepositoryProvider,
      Provider<CurrentUser> currentUserProvider) {
    this.interactorProvider = interactorProvider;
    this.mapStyleDownloaderInteractorProvider = mapStyleDownloaderInteractorProvider;
    this.completedRepositoryProvider = completedRepositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.revenueCatRepositoryProvider = revenueCatRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public RouteDetailViewModel get() {
    // Each of the nine providers is queried exactly once per call, from left to right. A provider
    // that throws stops construction before the ViewModel exists. A new ViewModel is returned on
    // every call.
    return newInstance(interactorProvider.get(), mapStyleDownloaderInteractorProvider.get(), completedRepositoryProvider.get(), commonRepositoryProvider.get(), weatherRepositoryProvider.get(), routeRepositoryProvider.get(), userRepositoryProvider.get(), revenueCatRepositoryProvider.get(), currentUserProvider.get());
  }

  /**
   * Equivalent to calling the constructor. All nine parameter types differ, so swapping two
   * arguments fails to compile rather than quietly passing the wrong dependency.
   */
  public static RouteDetailViewModel_Factory create(
      Provider<RouteDownloaderInteractor> interactorProvider,
      Provider<MapStyleDownloaderInteractorImpl> mapStyleDownloaderInteractorProvider,
      Provider<CompletedRepository> completedRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RevenueCatRepository> revenueCatRepositoryProvider,
      Provider<CurrentUser> currentUserProvider) {
    return new RouteDetailViewModel_Factory(interactorProvider, mapStyleDownloaderInteractorProvider, completedRepositoryProvider, commonRepositoryProvider, weatherRepositoryProvider, routeRepositoryProvider, userRepositoryProvider, revenueCatRepositoryProvider, currentUserProvider);
  }

  /**
   * Plain constructor call with no provider lookups. Callers that already hold every dependency
   * can use it to build the ViewModel exactly as get() would.
   */
  public static RouteDetailViewModel newInstance(RouteDownloaderInteractor interactor,
      MapStyleDownloaderInteractorImpl mapStyleDownloaderInteractor,
      CompletedRepository completedRepository, CommonRepository commonRepository,
      WeatherRepository weatherRepository, RouteRepository routeRepository,
      UserRepository userRepository, RevenueCatRepository revenueCatRepository,
      CurrentUser currentUser) {
    return new RouteDetailViewModel(interactor, mapStyleDownloaderInteractor, completedRepository, commonRepository, weatherRepository, routeRepository, userRepository, revenueCatRepository, currentUser);
  }
}
