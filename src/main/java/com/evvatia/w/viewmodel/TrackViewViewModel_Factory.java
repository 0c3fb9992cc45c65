/*
 * Builds TrackViewViewModel instances for the dependency graph. get() draws one value from each of
 * five providers: tracks repository, track downloader, map style downloader, GPX parser and
 * Application. It hands them to newInstance in that order, then uses the sixth provider to fill
 * currentUser. Every get() creates a new view model; whether its dependencies are shared depends
 * on each provider.
 */
package com.evvatia.w.viewmodel;

import android.app.Application;

import com.evvatia.w.map.data.repository.TracksRepository;
import com.evvatia.w.offline.MapStyleDownloaderInteractorImpl;
import com.evvatia.w.offline.TrackDownloaderInteractor;
import com.evvatia.w.repository.user.CurrentUser;

import dagger.internal.Factory;

import io.ticofab.androidgpxparser.parser.GPXParser;

import javax.inject.Provider;

public final class TrackViewViewModel_Factory implements Factory<TrackViewViewModel> {
  private final Provider<TracksRepository> tracksRepositoryProvider;

  private final Provider<TrackDownloaderInteractor> trackDownloaderInteractorProvider;

  private final Provider<MapStyleDownloaderInteractorImpl> mapStyleDownloaderInteractorImplProvider;

  private final Provider<GPXParser> gpxParserProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CurrentUser> currentUserProvider;

  public TrackViewViewModel_Factory(Provider<TracksRepository> tracksRepositoryProvider,
      Provider<TrackDownloaderInteractor> trackDownloaderInteractorProvider,
      Provider<MapStyleDownloaderInteractorImpl> mapStyleDownloaderInteractorImplProvider,
      Provider<GPXParser> gpxParserProvider, Provider<Application> applicationProvider,
      Provider<CurrentUser> currentUserProvider) {
    this.tracksRepositoryProvider = tracksRepositoryProvider;
    this.trackDownloaderInteractorProvider = trackDownloaderInteractorProvider;
    this.mapStyleDownloaderInteractorImplProvider = mapStyleDownloaderInteractorImplProvider;
    this.gpxParserProvider = gpxParserProvider;
    this.applicationProvider = applicationProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public TrackViewViewModel get() {
    TrackViewViewModel instance = newInstance(tracksRepositoryProvider.get(), trackDownloaderInteractorProvider.get(), mapStyleDownloaderInteractorImplProvider.get(), gpxParserProvider.get(), applicationProvider.get());
    // This runs only after newInstance returns, so code in the view model's constructor cannot see
    // currentUser yet.
    TrackViewViewModel_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
    return instance;
  }

  /**
   * Only stores the six providers; no provider is called until get().
   */
  public static TrackViewViewModel_Factory create(
      Provider<TracksRepository> tracksRepositoryProvider,
      Provider<TrackDownloaderInteractor> trackDownloaderInteractorProvider,
      Provider<MapStyleDownloaderInteractorImpl> mapStyleDownloaderInteractorImplProvider,
      Provider<GPXParser> gpxParserProvider, Provider<Application> applicationProvider,
      Provider<CurrentUser> currentUserProvider) {
    return new TrackViewViewModel_Factory(tracksRepositoryProvider, trackDownloaderInteractorProvider, mapStyleDownloaderInteractorImplProvider, gpxParserProvider, applicationProvider, currentUserProvider);
  }

  /**
   * Builds without field injection, so a direct caller must set currentUser itself, for example
   * through TrackViewViewModel_MembersInjector.injectCurrentUser.
   */
  public static TrackViewViewModel newInstance(TracksRepository tracksRepository,
      TrackDownloaderInteractor trackDownloaderInteractor,
      MapStyleDownloaderInteractorImpl mapStyleDownloaderInteractorImpl, GPXParser gpxParser,
      Application application) {
    return new TrackViewViewModel(tracksRepository, trackDownloaderInteractor, mapStyleDownloaderInteractorImpl, gpxParser, application);
  }
}
