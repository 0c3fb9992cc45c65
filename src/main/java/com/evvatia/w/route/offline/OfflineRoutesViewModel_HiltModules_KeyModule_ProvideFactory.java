package com.evvatia.w.route.offline;

import dagger.internal.Factory;

/**
 * Wraps OfflineRoutesViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of Boolean.
 * create() always returns the same instance, held in a nested class that the JVM initialises on
 * first access.
 */
public final class OfflineRoutesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true from the module method.
    return provide();
  }

  public static OfflineRoutesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OfflineRoutesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final OfflineRoutesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OfflineRoutesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
