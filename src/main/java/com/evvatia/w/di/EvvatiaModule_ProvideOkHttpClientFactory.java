/*
 * Supplies OkHttpClient to Dagger by taking a Context from contextProvider on each get() and
 * passing it to EvvatiaModule.INSTANCE.provideOkHttpClient. This class keeps no client itself, so
 * any sharing comes from the component's scoping.
 */
package com.evvatia.w.di;

import android.content.Context;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the authenticated, caching OkHttpClient ("EvvatiaAuth") from the application context.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EvvatiaModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  public EvvatiaModule_ProvideOkHttpClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(contextProvider.get());
  }

  public static EvvatiaModule_ProvideOkHttpClientFactory create(Provider<Context> contextProvider) {
    return new EvvatiaModule_ProvideOkHttpClientFactory(contextProvider);
  }

  public static OkHttpClient provideOkHttpClient(Context context) {
    // Throws if the module method returns null, so no null client is injected.
    return Preconditions.checkNotNullFromProvides(EvvatiaModule.INSTANCE.provideOkHttpClient(context));
  }
}
