/*
 * Turns a Retrofit from its provider into a MapDataSource via
 * EvvatiaModule.INSTANCE.provideMapService, rejecting a null result with an exception.
 */
package com.evvatia.w.di;

import com.evvatia.w.map.data.datasource.MapDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EvvatiaModule_ProvideMapServiceFactory implements Factory<MapDataSource> {
  /**
   * Stored as a provider so no Retrofit is needed at construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public EvvatiaModule_ProvideMapServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MapDataSource get() {
    // The Retrofit is requested on each call and nothing is cached here, so every get() reaches
    // the module.
    return provideMapService(retrofitProvider.get());
  }

  public static EvvatiaModule_ProvideMapServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new EvvatiaModule_ProvideMapServiceFactory(retrofitProvider);
  }

  public static MapDataSource provideMapService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(EvvatiaModule.INSTANCE.provideMapService(retrofit));
  }
}
