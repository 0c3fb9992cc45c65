/*
 * Builds MainMapViewModel instances for Dagger from six Provider fields that are set once in the
 * constructor and never changed. Each get call asks every provider for a value and passes the six
 * values to newInstance in constructor order, which then calls the view model constructor. The
 * factory keeps no created view model, so each get call yields a new MainMapViewModel. Callers
 * that already hold resolved dependencies can skip the providers and call newInstance directly;
 * create is the static way to build the factory itself.
 */
package com.evvatia.w.map.presentation.base;

import android.content.Context;

import com.evvatia.w.filter.manager.FilterManager;
import com.evvatia.w.firebase.FeatureFlagManager;
import com.evvatia.w.map.data.repository.MapDataRepository;
import com.evvatia.w.offline.MapStyleDownloaderInteractor;
import com.evvatia.w.repository.user.CurrentUser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainMapViewModel_Factory implements Factory<MainMapViewModel> {
  /**
   * Providers are read only inside get, never in the constructor or create, so none of them is
   * resolved until a view model is actually requested.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<MapDataRepository> mapRepositoryProvider;

  private final Provider<MapStyleDownloaderInteractor> mapStyleOfflineInteractorProvider;

  private final Provider<FilterManager> filterManagerProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public MainMapViewModel_Factory(
      Provider<Context> applicationContextProvider,
      Provider<MapDataRepository> mapRepositoryProvider,
      Provider<MapStyleDownloaderInteractor> mapStyleOfflineInteractorProvider,
      Provider<FilterManager> filterManagerProvider, Provider<CurrentUser> currentUserProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    // The constructor stores the six providers as given and checks none of them, so a null
    // provider fails only when get is called.
    this.applicationContextProvider = applicationContextProvider;
    this.mapRepositoryProvider = mapRepositoryProvider;
    this.mapStyleOfflineInteractorProvider = mapStyleOfflineInteractorProvider;
    this.filterManagerProvider = filterManagerProvider;
    this.currentUserProvider = currentUserProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public MainMapViewModel get() {
    // Providers are called left to right, from the application context first to the feature flag
    // manager last, so any work done while resolving them happens in that order on every call.
    return newInstance(applicationContextProvider.get(), mapRepositoryProvider.get(), mapStyleOfflineInteractorProvider.get(), filterManagerProvider.get(), currentUserProvider.get(), featureFlagManagerProvider.get());
  }

  public static MainMapViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<MapDataRepository> mapRepositoryProvider,
      Provider<MapStyleDownloaderInteractor> mapStyleOfflineInteractorProvider,
      Provider<FilterManager> filterManagerProvider, Provider<CurrentUser> currentUserProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    // Passes the providers straight through, in the same order, to the constructor.
    return new MainMapViewModel_Factory(applicationContextProvider, mapRepositoryProvider, mapStyleOfflineInteractorProvider, filterManagerProvider, currentUserProvider, featureFlagManagerProvider);
  }

  /**
   * Takes resolved values rather than providers, so a caller using this path controls exactly
   * which instances the view model receives.
   */
  public static MainMapViewModel newInstance(Context applicationContext,
      MapDataRepository mapRepository, MapStyleDownloaderInteractor mapStyleOfflineInteractor,
      FilterManager filterManager, CurrentUser currentUser, FeatureFlagManager featureFlagManager) {
    return new MainMapViewModel(applicationContext, mapRepository, mapStyleOfflineInteractor, filterManager, currentUser, featureFlagManager);
  }
}
