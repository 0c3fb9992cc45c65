/*
 * Dagger factory for ProviderDeviceSettingsViewModel's key-set entry. get() and provide() both
 * return KeyModule.provide(), which is always true. create() hands out a single instance that the
 * JVM builds lazily through InstanceHolder.
 */
package com.evvatia.w.user.ui.devices;

import dagger.internal.Factory;

public final class ProviderDeviceSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProviderDeviceSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProviderDeviceSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when this holder is first initialized, which happens on the first call to
   * create().
   */
  private static final class InstanceHolder {
    private static final ProviderDeviceSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProviderDeviceSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
