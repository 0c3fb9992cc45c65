/*
 * Factory that builds a TracRepositoryImpl on each get call from an application Context and a
 * TrackDataSource, both pulled from providers at call time.
 */
package com.evvatia.w.map.data.repository;

import android.content.Context;

import com.evvatia.w.map.data.datasource.TrackDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TracRepositoryImpl_Factory implements Factory<TracRepositoryImpl> {
  private final Provider<Context> applicationContextProvider;

  /**
   * Provider for the TrackDataSource; resolved per get, so its binding's scope decides sharing.
   */
  private final Provider<TrackDataSource> trackDataSourceProvider;

  public TracRepositoryImpl_Factory(Provider<Context> applicationContextProvider,
      Provider<TrackDataSource> trackDataSourceProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.trackDataSourceProvider = trackDataSourceProvider;
  }

  @Override
  public TracRepositoryImpl get() {
    // Context is resolved before the data source, mirroring the constructor's parameter order.
    return newInstance(applicationContextProvider.get(), trackDataSourceProvider.get());
  }

  public static TracRepositoryImpl_Factory create(Provider<Context> applicationContextProvider,
      Provider<TrackDataSource> trackDataSourceProvider) {
    return new TracRepositoryImpl_Factory(applicationContextProvider, trackDataSourceProvider);
  }

  /**
   * Static path when both dependencies are already at hand.
   */
  public static TracRepositoryImpl newInstance(Context applicationContext,
      TrackDataSource trackDataSource) {
    return new TracRepositoryImpl(applicationContext, trackDataSource);
  }
}
