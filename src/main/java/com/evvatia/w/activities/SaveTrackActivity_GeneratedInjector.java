/*
 * Declares one method that takes a SaveTrackActivity so its dependency fields can be injected.
 */
package com.evvatia.w.activities;

public interface SaveTrackActivity_GeneratedInjector {
  void injectSaveTrackActivity(SaveTrackActivity saveTrackActivity);
}
