/*
 * Supplies the always-true result of FavoriteLocationViewModel_HiltModules.KeyModule.provide() for
 * the view-model key set; get() boxes it, and create() returns one shared stateless instance.
 */
package com.evvatia.w.widget.favoriteLocations;

import dagger.internal.Factory;

public final class FavoriteLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FavoriteLocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FavoriteLocationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built once, when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final FavoriteLocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteLocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
