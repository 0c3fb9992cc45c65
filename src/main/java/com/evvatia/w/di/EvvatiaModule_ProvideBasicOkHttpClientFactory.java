/*
 * Supplies an OkHttpClient from EvvatiaModule.INSTANCE.provideBasicOkHttpClient, needing no
 * inputs; create() hands out one shared factory object.
 */
package com.evvatia.w.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class EvvatiaModule_ProvideBasicOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideBasicOkHttpClient();
  }

  public static EvvatiaModule_ProvideBasicOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null from the module makes checkNotNullFromProvides throw a NullPointerException instead of
   * returning null to the caller.
   */
  public static OkHttpClient provideBasicOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(EvvatiaModule.INSTANCE.provideBasicOkHttpClient());
  }

  private static final class InstanceHolder {
    private static final EvvatiaModule_ProvideBasicOkHttpClientFactory INSTANCE = new EvvatiaModule_ProvideBasicOkHttpClientFactory();
  }
}
