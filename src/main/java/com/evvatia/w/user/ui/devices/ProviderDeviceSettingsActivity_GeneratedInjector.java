/*
 * Declares the one method through which the dependency component fills a
 * ProviderDeviceSettingsActivity's fields.
 */
package com.evvatia.w.user.ui.devices;

public interface ProviderDeviceSettingsActivity_GeneratedInjector {
  void injectProviderDeviceSettingsActivity(
      ProviderDeviceSettingsActivity providerDeviceSettingsActivity);
}
