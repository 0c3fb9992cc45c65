/*
 * Builds a Retrofit from an OkHttpClient and a base URL, each read from its own provider at call
 * time, and hands both to the module.
 */
package com.evvatia.w.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class EvvatiaModule_ProvideBasicRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> baseUrlProvider;

  public EvvatiaModule_ProvideBasicRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // The client is read before the URL, and both are read again on each get(), as no Retrofit is
    // kept.
    return provideBasicRetrofit(okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static EvvatiaModule_ProvideBasicRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    return new EvvatiaModule_ProvideBasicRetrofitFactory(okHttpClientProvider, baseUrlProvider);
  }

  /**
   * This static path takes both values directly and skips the providers.
   */
  public static Retrofit provideBasicRetrofit(OkHttpClient okHttpClient, String baseUrl) {
    return Preconditions.checkNotNullFromProvides(EvvatiaModule.INSTANCE.provideBasicRetrofit(okHttpClient, baseUrl));
  }
}
