/*
 * Builds a WeatherForecastViewModel for Dagger from a WeatherRepository. get() resolves the
 * provider on every call, so each view model gets whatever repository instance the graph supplies
 * then. newInstance constructs from a value the caller already holds.
 */
package com.evvatia.w.weather;

import com.evvatia.w.weather.data.WeatherRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherForecastViewModel_Factory implements Factory<WeatherForecastViewModel> {
  private final Provider<WeatherRepository> weatherRepositoryProvider;

  public WeatherForecastViewModel_Factory(
      Provider<WeatherRepository> weatherRepositoryProvider) {
    this.weatherRepositoryProvider = weatherRepositoryProvider;
  }

  @Override
  public WeatherForecastViewModel get() {
    // A new view model is created on every call; this factory caches nothing.
    return newInstance(weatherRepositoryProvider.get());
  }

  public static WeatherForecastViewModel_Factory create(
      Provider<WeatherRepository> weatherRepositoryProvider) {
    return new WeatherForecastViewModel_Factory(weatherRepositoryProvider);
  }

  public static WeatherForecastViewModel newInstance(WeatherRepository weatherRepository) {
    return new WeatherForecastViewModel(weatherRepository);
  }
}
