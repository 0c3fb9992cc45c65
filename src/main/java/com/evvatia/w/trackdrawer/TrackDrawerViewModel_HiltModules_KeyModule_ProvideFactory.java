/*
 * Wraps KeyModule.provide as a Dagger Factory<Boolean>, and get() delegates to it through the
 * static provide().
 */
package com.evvatia.w.trackdrawer;

import dagger.internal.Factory;

public final class TrackDrawerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TrackDrawerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TrackDrawerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Keeping the instance in a nested class delays its creation until create() first runs, because
   * Java initializes the holder class only at that point.
   */
  private static final class InstanceHolder {
    private static final TrackDrawerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrackDrawerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
