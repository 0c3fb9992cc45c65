/*
 * Exposes KeyModule.provide as a Factory of Boolean. The factory holds no state, so create returns
 * one shared instance.
 */
package com.evvatia.w.notification.ui.main;

import dagger.internal.Factory;

public final class NotificationsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationsListViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationsListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the instance until create first runs, and JVM class
   * initialization builds it once even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final NotificationsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
