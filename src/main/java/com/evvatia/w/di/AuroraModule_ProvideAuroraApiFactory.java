/*
 * Produces the AuroraApi for Dagger from an AuroraModule and a Retrofit provider. get first
 * obtains a Retrofit from retrofitProvider, then passes it to the module's provideAuroraApi. A
 * null API fails with a NullPointerException from checkNotNullFromProvides.
 */
package com.evvatia.w.di;

import com.evvatia.w.user.datasource.AuroraApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuroraModule_ProvideAuroraApiFactory implements Factory<AuroraApi> {
  private final AuroraModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuroraModule_ProvideAuroraApiFactory(AuroraModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuroraApi get() {
    // Retrofit is fetched on each get call, so the provider's own behavior decides whether the
    // same Retrofit instance is reused.
    return provideAuroraApi(module, retrofitProvider.get());
  }

  public static AuroraModule_ProvideAuroraApiFactory create(AuroraModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AuroraModule_ProvideAuroraApiFactory(module, retrofitProvider);
  }

  public static AuroraApi provideAuroraApi(AuroraModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuroraApi(retrofit));
  }
}
