/*
 * Declares the method the component must provide so that Hilt_WaymarkedLayerSelectionActivity can
 * inject a WaymarkedLayerSelectionActivity.
 */
package com.evvatia.w.map.presentation.base.layer;

public interface WaymarkedLayerSelectionActivity_GeneratedInjector {
  void injectWaymarkedLayerSelectionActivity(WaymarkedLayerSelectionActivity activity);
}
