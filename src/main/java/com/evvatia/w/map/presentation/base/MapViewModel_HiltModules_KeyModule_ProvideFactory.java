/*
 * Serves the KeyModule key-set entry for MapViewModel as a Dagger Factory of Boolean. get boxes
 * the constant from KeyModule.provide, and create always returns one shared instance held in
 * InstanceHolder.
 */
package com.evvatia.w.map.presentation.base;

import dagger.internal.Factory;

public final class MapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxing happens here because Factory is typed on Boolean while provide returns a primitive.
    return provide();
  }

  public static MapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MapViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Java class initialization builds INSTANCE once, on the first create call, with no explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final MapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
