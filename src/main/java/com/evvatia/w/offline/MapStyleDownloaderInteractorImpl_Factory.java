/*
 * Produces MapStyleDownloaderInteractorImpl objects backed by an OfflineMapRepository. The
 * repository provider is stored at construction and queried only inside get, which passes the
 * result to newInstance. create and the public constructor both just wrap the provider, and
 * newInstance serves callers that already hold a repository.
 */
package com.evvatia.w.offline;

import com.evvatia.w.map.data.repository.OfflineMapRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MapStyleDownloaderInteractorImpl_Factory implements Factory<MapStyleDownloaderInteractorImpl> {
  private final Provider<OfflineMapRepository> offlineMapRepositoryProvider;

  public MapStyleDownloaderInteractorImpl_Factory(
      Provider<OfflineMapRepository> offlineMapRepositoryProvider) {
    this.offlineMapRepositoryProvider = offlineMapRepositoryProvider;
  }

  @Override
  public MapStyleDownloaderInteractorImpl get() {
    // Every call builds a new interactor; whether the repository is shared depends on the
    // provider's binding.
    return newInstance(offlineMapRepositoryProvider.get());
  }

  public static MapStyleDownloaderInteractorImpl_Factory create(
      Provider<OfflineMapRepository> offlineMapRepositoryProvider) {
    return new MapStyleDownloaderInteractorImpl_Factory(offlineMapRepositoryProvider);
  }

  public static MapStyleDownloaderInteractorImpl newInstance(
      OfflineMapRepository offlineMapRepository) {
    return new MapStyleDownloaderInteractorImpl(offlineMapRepository);
  }
}
