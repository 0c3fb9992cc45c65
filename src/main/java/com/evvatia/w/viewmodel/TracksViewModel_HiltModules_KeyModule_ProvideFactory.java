/*
 * Hands Dagger the boolean from TracksViewModel_HiltModules.KeyModule.provide(), with get() boxing
 * it; the factory holds no state, so create() shares one instance.
 */
package com.evvatia.w.viewmodel;

import dagger.internal.Factory;

public final class TracksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TracksViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TracksViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM builds INSTANCE once, on the first create() call that loads this holder class.
   */
  private static final class InstanceHolder {
    private static final TracksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TracksViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
