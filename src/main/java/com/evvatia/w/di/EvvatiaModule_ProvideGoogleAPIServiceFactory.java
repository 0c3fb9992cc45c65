/*
 * Wraps EvvatiaModule.provideGoogleAPIService so the graph can obtain a GoogleApiDataSource from a
 * Retrofit provider, with null results rejected.
 */
package com.evvatia.w.di;

import com.evvatia.w.map.data.datasource.GoogleApiDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Turns the shared Retrofit into a GoogleApiDataSource. The module is reached through
 * EvvatiaModule.INSTANCE, so no module object is kept here.
 */
public final class EvvatiaModule_ProvideGoogleAPIServiceFactory implements Factory<GoogleApiDataSource> {
  /**
   * Only the provider is stored; the Retrofit is requested from it on each get(), not at
   * construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public EvvatiaModule_ProvideGoogleAPIServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GoogleApiDataSource get() {
    return provideGoogleAPIService(retrofitProvider.get());
  }

  public static EvvatiaModule_ProvideGoogleAPIServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new EvvatiaModule_ProvideGoogleAPIServiceFactory(retrofitProvider);
  }

  public static GoogleApiDataSource provideGoogleAPIService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers receive a non-null value or an exception.
    return Preconditions.checkNotNullFromProvides(EvvatiaModule.INSTANCE.provideGoogleAPIService(retrofit));
  }
}
