/*
 * Declares one method that takes a TrackViewActivity so its dependency fields can be injected.
 */
package com.evvatia.w.activities;

public interface TrackViewActivity_GeneratedInjector {
  void injectTrackViewActivity(TrackViewActivity trackViewActivity);
}
