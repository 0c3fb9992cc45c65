/*
 * Supplies the base URL string from EvvatiaModule.INSTANCE, taking no inputs, through one lazily
 * held shared factory.
 */
package com.evvatia.w.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EvvatiaModule_ProvideBaseUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideBaseUrl();
  }

  public static EvvatiaModule_ProvideBaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideBaseUrl() {
    return Preconditions.checkNotNullFromProvides(EvvatiaModule.INSTANCE.provideBaseUrl());
  }

  /**
   * The holder is initialized once, on first create(), so every caller shares one factory.
   */
  private static final class InstanceHolder {
    private static final EvvatiaModule_ProvideBaseUrlFactory INSTANCE = new EvvatiaModule_ProvideBaseUrlFactory();
  }
}
