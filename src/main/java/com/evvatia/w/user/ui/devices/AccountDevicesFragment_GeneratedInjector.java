/*
 * Declares the one method through which the dependency component fills an AccountDevicesFragment's
 * injected fields.
 */
package com.evvatia.w.user.ui.devices;

public interface AccountDevicesFragment_GeneratedInjector {
  void injectAccountDevicesFragment(AccountDevicesFragment accountDevicesFragment);
}
