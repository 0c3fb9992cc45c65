/*
 * Declares one method that takes a SplashActivity so its dependency fields can be injected.
 */
package com.evvatia.w.activities;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
