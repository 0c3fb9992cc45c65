/*
 * Exposes KeyModule.provide() as a Factory<Boolean>: get() and provide() both return its value,
 * true, and create() hands out one shared instance.
 */
package com.evvatia.w.outing;

import dagger.internal.Factory;

public final class OutingDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OutingDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OutingDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when create() first touches this holder, and JVM class initialisation makes
   * that happen once.
   */
  private static final class InstanceHolder {
    private static final OutingDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OutingDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
