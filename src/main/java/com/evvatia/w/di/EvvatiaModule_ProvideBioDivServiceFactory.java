/*
 * Turns a Retrofit taken from its provider into a BiodivDataSource via
 * EvvatiaModule.INSTANCE.provideBioDivService, rejecting a null result.
 */
package com.evvatia.w.di;

import com.evvatia.w.map.data.datasource.BiodivDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EvvatiaModule_ProvideBioDivServiceFactory implements Factory<BiodivDataSource> {
  /**
   * Only a provider is held, so the Retrofit is not obtained until get() is called.
   */
  private final Provider<Retrofit> retrofitProvider;

  public EvvatiaModule_ProvideBioDivServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BiodivDataSource get() {
    return provideBioDivService(retrofitProvider.get());
  }

  public static EvvatiaModule_ProvideBioDivServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new EvvatiaModule_ProvideBioDivServiceFactory(retrofitProvider);
  }

  /**
   * A null from the module makes checkNotNullFromProvides throw a NullPointerException.
   */
  public static BiodivDataSource provideBioDivService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(EvvatiaModule.INSTANCE.provideBioDivService(retrofit));
  }
}
