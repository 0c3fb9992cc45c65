/*
 * Declares the one call a component implements to inject an AuthDeviceRegistrationActivity.
 */
package com.evvatia.w.connection;

public interface AuthDeviceRegistrationActivity_GeneratedInjector {
  void injectAuthDeviceRegistrationActivity(AuthDeviceRegistrationActivity activity);
}
