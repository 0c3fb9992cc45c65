/*
 * Supplies ApiClient to Dagger: each get() asks retrofitProvider for a Retrofit and passes it to
 * EvvatiaModule.INSTANCE.provideApiClient. The factory caches nothing itself, so whether the
 * client is shared depends on the provider and the component.
 */
package com.evvatia.w.di;

import com.evvatia.w.comms.ApiClient;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the ApiClient service from the "EvvatiaAuth" Retrofit.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EvvatiaModule_ProvideApiClientFactory implements Factory<ApiClient> {
  private final Provider<Retrofit> retrofitProvider;

  public EvvatiaModule_ProvideApiClientFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiClient get() {
    return provideApiClient(retrofitProvider.get());
  }

  public static EvvatiaModule_ProvideApiClientFactory create(Provider<Retrofit> retrofitProvider) {
    return new EvvatiaModule_ProvideApiClientFactory(retrofitProvider);
  }

  public static ApiClient provideApiClient(Retrofit retrofit) {
    // A null from the module throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(EvvatiaModule.INSTANCE.provideApiClient(retrofit));
  }
}
