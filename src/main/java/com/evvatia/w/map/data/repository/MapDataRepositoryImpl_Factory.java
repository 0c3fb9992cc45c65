/*
 * Factory that builds a MapDataRepositoryImpl per get call, fetching its MapDataSource from the
 * injected provider each time.
 */
package com.evvatia.w.map.data.repository;

import com.evvatia.w.map.data.datasource.MapDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapDataRepositoryImpl_Factory implements Factory<MapDataRepositoryImpl> {
  private final Provider<MapDataSource> mapDataSourceProvider;

  public MapDataRepositoryImpl_Factory(Provider<MapDataSource> mapDataSourceProvider) {
    this.mapDataSourceProvider = mapDataSourceProvider;
  }

  @Override
  public MapDataRepositoryImpl get() {
    // Resolution is deferred to this call, so the source's binding scope, not this factory,
    // decides whether instances are shared.
    return newInstance(mapDataSourceProvider.get());
  }

  public static MapDataRepositoryImpl_Factory create(
      Provider<MapDataSource> mapDataSourceProvider) {
    return new MapDataRepositoryImpl_Factory(mapDataSourceProvider);
  }

  /**
   * Static variant for a caller that already has a source.
   */
  public static MapDataRepositoryImpl newInstance(MapDataSource mapDataSource) {
    return new MapDataRepositoryImpl(mapDataSource);
  }
}
