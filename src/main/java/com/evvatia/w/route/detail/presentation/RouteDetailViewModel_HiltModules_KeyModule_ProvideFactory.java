/*
 * Wraps KeyModule.provide() as a Dagger Factory of Boolean. create() returns one shared instance
 * kept in a nested holder class, which the JVM initialises on first access.
 */
package com.evvatia.w.route.detail.presentation;

import dagger.internal.Factory;

public final class RouteDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true returned by the module method.
    return provide();
  }

  public static RouteDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RouteDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Single shared instance, created when InstanceHolder is first loaded through create().
     */
    private static final RouteDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RouteDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
