/*
 * Builds a TrackDrawerViewModel for Dagger from providers of a TracksRepository, a
 * MapboxRepository and the Application. get() reads all three providers on every call and passes
 * the values, in that order, to newInstance, which runs the constructor. create builds the factory
 * from the same three providers.
 */
package com.evvatia.w.trackdrawer;

import android.app.Application;

import com.evvatia.w.map.data.repository.TracksRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackDrawerViewModel_Factory implements Factory<TrackDrawerViewModel> {
  private final Provider<TracksRepository> tracksRepositoryProvider;

  private final Provider<MapboxRepository> mapboxRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public TrackDrawerViewModel_Factory(Provider<TracksRepository> tracksRepositoryProvider,
      Provider<MapboxRepository> mapboxRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.tracksRepositoryProvider = tracksRepositoryProvider;
    this.mapboxRepositoryProvider = mapboxRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TrackDrawerViewModel get() {
    // Each call returns a new view model. Whether its dependencies are shared depends on how each
    // provider is scoped.
    return newInstance(tracksRepositoryProvider.get(), mapboxRepositoryProvider.get(), applicationProvider.get());
  }

  public static TrackDrawerViewModel_Factory create(
      Provider<TracksRepository> tracksRepositoryProvider,
      Provider<MapboxRepository> mapboxRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new TrackDrawerViewModel_Factory(tracksRepositoryProvider, mapboxRepositoryProvider, applicationProvider);
  }

  /**
   * The parameter order must follow the TrackDrawerViewModel constructor, which takes the
   * Application last.
   */
  public static TrackDrawerViewModel newInstance(TracksRepository tracksRepository,
      MapboxRepository mapboxRepository, Application application) {
    return new TrackDrawerViewModel(tracksRepository, mapboxRepository, application);
  }
}
