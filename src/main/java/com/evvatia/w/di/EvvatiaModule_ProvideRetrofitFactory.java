/*
 * Builds a Retrofit instance from an OkHttpClient and a base URL string, both read from providers
 * when get runs, by delegating to EvvatiaModule.INSTANCE.provideRetrofit. The route, summit, track
 * and weather service factories in this package each take a Provider of Retrofit as their only
 * input.
 */
package com.evvatia.w.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EvvatiaModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> bASE_URLProvider;

  public EvvatiaModule_ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> bASE_URLProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.bASE_URLProvider = bASE_URLProvider;
  }

  // The client and the URL are read fresh on each call and passed on unchanged.
  @Override
  public Retrofit get() {
    return provideRetrofit(okHttpClientProvider.get(), bASE_URLProvider.get());
  }

  public static EvvatiaModule_ProvideRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> bASE_URLProvider) {
    return new EvvatiaModule_ProvideRetrofitFactory(okHttpClientProvider, bASE_URLProvider);
  }

  // If the module method returns null, checkNotNullFromProvides throws instead of passing the null
  // to callers.
  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, String BASE_URL) {
    return Preconditions.checkNotNullFromProvides(EvvatiaModule.INSTANCE.provideRetrofit(okHttpClient, BASE_URL));
  }
}
