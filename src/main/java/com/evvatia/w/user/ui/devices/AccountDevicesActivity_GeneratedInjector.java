/*
 * Declares the one method through which the dependency component fills an AccountDevicesActivity's
 * injected fields.
 */
package com.evvatia.w.user.ui.devices;

public interface AccountDevicesActivity_GeneratedInjector {
  void injectAccountDevicesActivity(AccountDevicesActivity accountDevicesActivity);
}
