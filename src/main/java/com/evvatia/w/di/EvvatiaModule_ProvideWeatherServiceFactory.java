/*
 * Turns a Retrofit instance into a WeatherDataSource through
 * EvvatiaModule.INSTANCE.provideWeatherService, taking the Retrofit from its provider on each get.
 * The static method of the same name accepts a Retrofit directly.
 */
package com.evvatia.w.di;

import com.evvatia.w.weather.data.WeatherDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EvvatiaModule_ProvideWeatherServiceFactory implements Factory<WeatherDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public EvvatiaModule_ProvideWeatherServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  // Each call asks the provider for a Retrofit and calls the module again, so no WeatherDataSource
  // is cached at this level.
  @Override
  public WeatherDataSource get() {
    return provideWeatherService(retrofitProvider.get());
  }

  public static EvvatiaModule_ProvideWeatherServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new EvvatiaModule_ProvideWeatherServiceFactory(retrofitProvider);
  }

  // A null from the module method makes checkNotNullFromProvides throw.
  public static WeatherDataSource provideWeatherService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(EvvatiaModule.INSTANCE.provideWeatherService(retrofit));
  }
}
