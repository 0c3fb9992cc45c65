/*
 * Turns a Retrofit instance into a RouteDataSource through
 * EvvatiaModule.INSTANCE.provideRouteService, taking the Retrofit from its provider on each get.
 * The static method of the same name accepts a Retrofit directly.
 */
package com.evvatia.w.di;

import com.evvatia.w.route.data.remote.RouteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EvvatiaModule_ProvideRouteServiceFactory implements Factory<RouteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public EvvatiaModule_ProvideRouteServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  // Each call asks the provider for a Retrofit and calls the module again, so no RouteDataSource
  // is cached at this level.
  @Override
  public RouteDataSource get() {
    return provideRouteService(retrofitProvider.get());
  }

  public static EvvatiaModule_ProvideRouteServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new EvvatiaModule_ProvideRouteServiceFactory(retrofitProvider);
  }

  // A null from the module method makes checkNotNullFromProvides throw.
  public static RouteDataSource provideRouteService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(EvvatiaModule.INSTANCE.provideRouteService(retrofit));
  }
}
