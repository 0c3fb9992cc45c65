/*
 * Produces TrackDownloaderInteractorImpl objects from a TracksRepository and an
 * OfflineMapRepository. Providers for both are captured at construction and resolved in get, which
 * feeds the results to newInstance in constructor order. newInstance is the single construction
 * path. The two parameters have different types, so swapping them fails to compile rather than
 * mixing them up silently.
 */
package com.evvatia.w.offline;

import com.evvatia.w.map.data.repository.OfflineMapRepository;
import com.evvatia.w.map.data.repository.TracksRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TrackDownloaderInteractorImpl_Factory implements Factory<TrackDownloaderInteractorImpl> {
  private final Provider<TracksRepository> tracksRepositoryProvider;

  private final Provider<OfflineMapRepository> offlineMapRepositoryProvider;

  public TrackDownloaderInteractorImpl_Factory(Provider<TracksRepository> tracksRepositoryProvider,
      Provider<OfflineMapRepository> offlineMapRepositoryProvider) {
    this.tracksRepositoryProvider = tracksRepositoryProvider;
    this.offlineMapRepositoryProvider = offlineMapRepositoryProvider;
  }

  @Override
  public TrackDownloaderInteractorImpl get() {
    // The tracks repository is resolved first; if that provider throws, the offline map provider
    // is never asked and no interactor is built.
    return newInstance(tracksRepositoryProvider.get(), offlineMapRepositoryProvider.get());
  }

  public static TrackDownloaderInteractorImpl_Factory create(
      Provider<TracksRepository> tracksRepositoryProvider,
      Provider<OfflineMapRepository> offlineMapRepositoryProvider) {
    return new TrackDownloaderInteractorImpl_Factory(tracksRepositoryProvider, offlineMapRepositoryProvider);
  }

  public static TrackDownloaderInteractorImpl newInstance(TracksRepository tracksRepository,
      OfflineMapRepository offlineMapRepository) {
    return new TrackDownloaderInteractorImpl(tracksRepository, offlineMapRepository);
  }
}
