/*
 * Supplies a Gson from EvvatiaModule.INSTANCE with no inputs, through a single lazily held factory
 * object.
 */
package com.evvatia.w.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EvvatiaModule_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static EvvatiaModule_ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    // A null from the module is turned into a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(EvvatiaModule.INSTANCE.provideGson());
  }

  private static final class InstanceHolder {
    private static final EvvatiaModule_ProvideGsonFactory INSTANCE = new EvvatiaModule_ProvideGsonFactory();
  }
}
