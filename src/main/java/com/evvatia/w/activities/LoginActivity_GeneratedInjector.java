package com.evvatia.w.activities;

/**
 * The activity component implements this to fill LoginActivity's injected fields.
 */
public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
