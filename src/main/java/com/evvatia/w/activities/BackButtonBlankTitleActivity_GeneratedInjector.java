package com.evvatia.w.activities;

/**
 * The activity component implements this to fill BackButtonBlankTitleActivity's injected fields.
 */
public interface BackButtonBlankTitleActivity_GeneratedInjector {
  void injectBackButtonBlankTitleActivity(BackButtonBlankTitleActivity backButtonBlankTitleActivity);
}
