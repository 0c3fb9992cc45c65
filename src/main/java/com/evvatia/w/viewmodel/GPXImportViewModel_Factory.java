/*
 * Builds GPXImportViewModel instances for the dependency graph. Each get() takes a value from
 * every provider and passes the repository, parser and Application to the constructor through
 * newInstance. It then sets the currentUser field through GPXImportViewModel_MembersInjector, so
 * the view model's constructor can't rely on that field. create() wraps the four providers in a
 * new factory.
 */
package com.evvatia.w.viewmodel;

import android.app.Application;

import com.evvatia.w.map.data.repository.TracksRepository;
import com.evvatia.w.repository.user.CurrentUser;

import dagger.internal.Factory;

import io.ticofab.androidgpxparser.parser.GPXParser;

import javax.inject.Provider;

public final class GPXImportViewModel_Factory implements Factory<GPXImportViewModel> {
  private final Provider<TracksRepository> tracksRepositoryProvider;

  private final Provider<GPXParser> gpxParserProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CurrentUser> currentUserProvider;

  public GPXImportViewModel_Factory(Provider<TracksRepository> tracksRepositoryProvider,
      Provider<GPXParser> gpxParserProvider, Provider<Application> applicationProvider,
      Provider<CurrentUser> currentUserProvider) {
    this.tracksRepositoryProvider = tracksRepositoryProvider;
    this.gpxParserProvider = gpxParserProvider;
    this.applicationProvider = applicationProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public GPXImportViewModel get() {
    GPXImportViewModel instance = newInstance(tracksRepositoryProvider.get(), gpxParserProvider.get(), applicationProvider.get());
    GPXImportViewModel_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
    return instance;
  }

  public static GPXImportViewModel_Factory create(
      Provider<TracksRepository> tracksRepositoryProvider, Provider<GPXParser> gpxParserProvider,
      Provider<Application> applicationProvider, Provider<CurrentUser> currentUserProvider) {
    return new GPXImportViewModel_Factory(tracksRepositoryProvider, gpxParserProvider, applicationProvider, currentUserProvider);
  }

  public static GPXImportViewModel newInstance(TracksRepository tracksRepository,
      GPXParser gpxParser, Application application) {
    // Builds without field injection; a direct caller must set currentUser itself, for example
    // through GPXImportViewModel_MembersInjector.injectCurrentUser.
    return new GPXImportViewModel(tracksRepository, gpxParser, application);
  }
}
