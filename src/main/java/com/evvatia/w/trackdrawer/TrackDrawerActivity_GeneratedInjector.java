package com.evvatia.w.trackdrawer;

// This class is expected to be implemented by the Hilt component that can inject TrackDrawerActivity.
public interface TrackDrawerActivity_GeneratedInjector {
  /**
   * Fills the activity's fields, reached through generatedComponent() from the guarded inject().
   */
  void injectTrackDrawerActivity(TrackDrawerActivity trackDrawerActivity);
}
