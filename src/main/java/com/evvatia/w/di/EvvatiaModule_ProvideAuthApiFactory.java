/*
 * Builds an AuthDataSource from the Retrofit supplied by its provider, by handing it to
 * EvvatiaModule.INSTANCE.provideAuthApi and rejecting a null result.
 */
package com.evvatia.w.di;

import com.evvatia.w.auth.AuthDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EvvatiaModule_ProvideAuthApiFactory implements Factory<AuthDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public EvvatiaModule_ProvideAuthApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthDataSource get() {
    // The Retrofit is fetched anew on every call and nothing is kept, so each get() asks the
    // module again.
    return provideAuthApi(retrofitProvider.get());
  }

  public static EvvatiaModule_ProvideAuthApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new EvvatiaModule_ProvideAuthApiFactory(retrofitProvider);
  }

  public static AuthDataSource provideAuthApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(EvvatiaModule.INSTANCE.provideAuthApi(retrofit));
  }
}
