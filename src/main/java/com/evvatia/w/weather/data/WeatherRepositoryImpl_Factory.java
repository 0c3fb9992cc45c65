/*
 * Builds a WeatherRepositoryImpl for Dagger around a WeatherDataSource. get() resolves the
 * provider on each call, so each result is a new repository unless the graph scopes it elsewhere.
 */
package com.evvatia.w.weather.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherRepositoryImpl_Factory implements Factory<WeatherRepositoryImpl> {
  private final Provider<WeatherDataSource> dataSourceProvider;

  public WeatherRepositoryImpl_Factory(Provider<WeatherDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public WeatherRepositoryImpl get() {
    // newInstance holds the construction step; it also serves callers that already hold a data
    // source.
    return newInstance(dataSourceProvider.get());
  }

  public static WeatherRepositoryImpl_Factory create(
      Provider<WeatherDataSource> dataSourceProvider) {
    return new WeatherRepositoryImpl_Factory(dataSourceProvider);
  }

  public static WeatherRepositoryImpl newInstance(WeatherDataSource dataSource) {
    return new WeatherRepositoryImpl(dataSource);
  }
}
