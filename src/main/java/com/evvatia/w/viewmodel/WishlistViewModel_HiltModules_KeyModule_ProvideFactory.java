/*
 * Supplies the boolean from WishlistViewModel_HiltModules.KeyModule.provide(), which is always
 * true, for the view-model key set; create() returns one shared stateless instance.
 */
package com.evvatia.w.viewmodel;

import dagger.internal.Factory;

public final class WishlistViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WishlistViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WishlistViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built once, when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final WishlistViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WishlistViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
