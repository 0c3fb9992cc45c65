/*
 * Turns a Retrofit instance into a TrackDataSource through
 * EvvatiaModule.INSTANCE.provideTrackService, taking the Retrofit from its provider on each get.
 * The static method of the same name accepts a Retrofit directly.
 */
package com.evvatia.w.di;

import com.evvatia.w.map.data.datasource.TrackDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EvvatiaModule_ProvideTrackServiceFactory implements Factory<TrackDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public EvvatiaModule_ProvideTrackServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  // Each call asks the provider for a Retrofit and calls the module again, so no TrackDataSource
  // is cached at this level.
  @Override
  public TrackDataSource get() {
    return provideTrackService(retrofitProvider.get());
  }

  public static EvvatiaModule_ProvideTrackServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new EvvatiaModule_ProvideTrackServiceFactory(retrofitProvider);
  }

  // A null from the module method makes checkNotNullFromProvides throw.
  public static TrackDataSource provideTrackService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(EvvatiaModule.INSTANCE.provideTrackService(retrofit));
  }
}
