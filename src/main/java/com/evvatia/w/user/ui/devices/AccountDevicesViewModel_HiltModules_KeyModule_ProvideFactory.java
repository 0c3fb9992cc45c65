/*
 * Dagger factory for the key-set entry. Both get() and provide() return KeyModule.provide(), which
 * is always true. create() returns one shared instance, which the JVM builds the first time
 * InstanceHolder is initialized.
 */
package com.evvatia.w.user.ui.devices;

import dagger.internal.Factory;

public final class AccountDevicesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AccountDevicesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AccountDevicesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building INSTANCE until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final AccountDevicesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountDevicesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
