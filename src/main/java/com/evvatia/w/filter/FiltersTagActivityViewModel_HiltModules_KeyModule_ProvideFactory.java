/*
 * Exposes KeyModule.provide as a Factory<Boolean>. create always returns one shared instance, held
 * in a nested class so that it is built on first use.
 */
package com.evvatia.w.filter;

import dagger.internal.Factory;

public final class FiltersTagActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true as Boolean.TRUE.
    return provide();
  }

  public static FiltersTagActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FiltersTagActivityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FiltersTagActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FiltersTagActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
