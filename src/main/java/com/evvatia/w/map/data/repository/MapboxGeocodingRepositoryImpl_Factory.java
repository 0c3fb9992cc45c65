/*
 * Factory that builds a MapboxGeocodingRepositoryImpl from two providers, an application Context
 * and a MapboxGeocodingDataSource, resolving both freshly on every get call before passing them to
 * newInstance.
 */
package com.evvatia.w.map.data.repository;

import android.content.Context;

import com.evvatia.w.map.data.datasource.MapboxGeocodingDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapboxGeocodingRepositoryImpl_Factory implements Factory<MapboxGeocodingRepositoryImpl> {
  /**
   * Supplies the Context passed as the repository's first constructor argument.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<MapboxGeocodingDataSource> mapboxDataSourceProvider;

  public MapboxGeocodingRepositoryImpl_Factory(Provider<Context> applicationContextProvider,
      Provider<MapboxGeocodingDataSource> mapboxDataSourceProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.mapboxDataSourceProvider = mapboxDataSourceProvider;
  }

  @Override
  public MapboxGeocodingRepositoryImpl get() {
    // Arguments are resolved left to right, context first, matching the constructor's parameter
    // order; swapping the providers would not compile since their types differ.
    return newInstance(applicationContextProvider.get(), mapboxDataSourceProvider.get());
  }

  public static MapboxGeocodingRepositoryImpl_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<MapboxGeocodingDataSource> mapboxDataSourceProvider) {
    return new MapboxGeocodingRepositoryImpl_Factory(applicationContextProvider, mapboxDataSourceProvider);
  }

  public static MapboxGeocodingRepositoryImpl newInstance(Context applicationContext,
      MapboxGeocodingDataSource mapboxDataSource) {
    return new MapboxGeocodingRepositoryImpl(applicationContext, mapboxDataSource);
  }
}
