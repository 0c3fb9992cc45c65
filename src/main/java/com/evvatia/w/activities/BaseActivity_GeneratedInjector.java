package com.evvatia.w.activities;

/**
 * The activity component implements this to fill BaseActivity's injected fields.
 */
public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
