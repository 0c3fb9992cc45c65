package com.evvatia.w.connection.warning;

/**
 * The activity component implements this to fill MountainWarningActivity's injected fields.
 */
public interface MountainWarningActivity_GeneratedInjector {
  void injectMountainWarningActivity(MountainWarningActivity mountainWarningActivity);
}
