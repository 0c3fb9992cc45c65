/*
 * Declares one method that takes a TracksActivity so its dependency fields can be injected.
 */
package com.evvatia.w.activities;

public interface TracksActivity_GeneratedInjector {
  void injectTracksActivity(TracksActivity tracksActivity);
}
