package com.evvatia.w.activities;

/**
 * The activity component implements this to fill GPXImportActivity's injected fields.
 */
public interface GPXImportActivity_GeneratedInjector {
  void injectGPXImportActivity(GPXImportActivity gPXImportActivity);
}
