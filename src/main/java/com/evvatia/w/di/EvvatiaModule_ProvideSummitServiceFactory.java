/*
 * Turns a Retrofit instance into a SummitDataSource through
 * EvvatiaModule.INSTANCE.provideSummitService, taking the Retrofit from its provider on each get.
 * The static method of the same name accepts a Retrofit directly.
 */
package com.evvatia.w.di;

import com.evvatia.w.summit.data.SummitDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EvvatiaModule_ProvideSummitServiceFactory implements Factory<SummitDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public EvvatiaModule_ProvideSummitServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  // Each call asks the provider for a Retrofit and calls the module again, so no SummitDataSource
  // is cached at this level.
  @Override
  public SummitDataSource get() {
    return provideSummitService(retrofitProvider.get());
  }

  public static EvvatiaModule_ProvideSummitServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new EvvatiaModule_ProvideSummitServiceFactory(retrofitProvider);
  }

  // A null from the module method makes checkNotNullFromProvides throw.
  public static SummitDataSource provideSummitService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(EvvatiaModule.INSTANCE.provideSummitService(retrofit));
  }
}
