/*
 * Declares the method the component must provide so that Hilt_SlopeLayerSelectionActivity can
 * inject a SlopeLayerSelectionActivity.
 */
package com.evvatia.w.map.presentation.base.layer;

public interface SlopeLayerSelectionActivity_GeneratedInjector {
  void injectSlopeLayerSelectionActivity(SlopeLayerSelectionActivity activity);
}
