package com.evvatia.w.activities;

/**
 * The activity component implements this to fill BaseCompatActivity's injected fields.
 */
public interface BaseCompatActivity_GeneratedInjector {
  void injectBaseCompatActivity(BaseCompatActivity baseCompatActivity);
}
