/*
 * Supplies KeyModule's key-set entry for TrackViewViewModel: get() boxes KeyModule.provide()'s
 * constant true, and create() returns one shared instance built by the holder class on first use.
 */
package com.evvatia.w.viewmodel;

import dagger.internal.Factory;

public final class TrackViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TrackViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TrackViewViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TrackViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrackViewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
