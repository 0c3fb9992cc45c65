/*
 * Declares the hook a component implements to inject the fields of an AppSettingsActivity.
 */
package com.evvatia.w.user.ui;

public interface AppSettingsActivity_GeneratedInjector {
  void injectAppSettingsActivity(AppSettingsActivity appSettingsActivity);
}
