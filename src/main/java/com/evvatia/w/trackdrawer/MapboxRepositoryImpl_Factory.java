/*
 * Creates a MapboxRepositoryImpl for Dagger from one MapboxApiClient provider. Each get() reads
 * the provider and passes the client to newInstance, which calls the constructor.
 */
package com.evvatia.w.trackdrawer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapboxRepositoryImpl_Factory implements Factory<MapboxRepositoryImpl> {
  private final Provider<MapboxApiClient> mapboxClientProvider;

  public MapboxRepositoryImpl_Factory(Provider<MapboxApiClient> mapboxClientProvider) {
    this.mapboxClientProvider = mapboxClientProvider;
  }

  @Override
  public MapboxRepositoryImpl get() {
    return newInstance(mapboxClientProvider.get());
  }

  public static MapboxRepositoryImpl_Factory create(
      Provider<MapboxApiClient> mapboxClientProvider) {
    return new MapboxRepositoryImpl_Factory(mapboxClientProvider);
  }

  /**
   * Callers that already hold a client can build the repository here directly, without a provider.
   */
  public static MapboxRepositoryImpl newInstance(MapboxApiClient mapboxClient) {
    return new MapboxRepositoryImpl(mapboxClient);
  }
}
