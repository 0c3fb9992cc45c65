/*
 * Factory that supplies KeyModule's true marker as a Boolean through one shared instance.
 */
package com.evvatia.w.iphigenie_offer;

import dagger.internal.Factory;

public final class IphigenieOfferViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IphigenieOfferViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IphigenieOfferViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class defers creating the single instance until create is first called, relying on
   * class initialization for thread safety.
   */
  private static final class InstanceHolder {
    private static final IphigenieOfferViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IphigenieOfferViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
