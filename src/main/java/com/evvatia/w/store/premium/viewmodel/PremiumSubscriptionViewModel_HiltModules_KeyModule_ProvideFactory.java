/*
 * Supplies the constant key-set entry for PremiumSubscriptionViewModel through a single shared
 * factory instance.
 */
package com.evvatia.w.store.premium.viewmodel;

import dagger.internal.Factory;

public final class PremiumSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the one instance held in InstanceHolder, which is created when that holder class is
   * first used.
   */
  public static PremiumSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PremiumSubscriptionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PremiumSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PremiumSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
