/*
 * Contract the activity's component implements to fill a FullscreenMapViewerActivity's injected
 * fields; Hilt_FullscreenMapViewerActivity casts its component to this type.
 */
package com.evvatia.w.map.ui;

public interface FullscreenMapViewerActivity_GeneratedInjector {
  void injectFullscreenMapViewerActivity(FullscreenMapViewerActivity fullscreenMapViewerActivity);
}
