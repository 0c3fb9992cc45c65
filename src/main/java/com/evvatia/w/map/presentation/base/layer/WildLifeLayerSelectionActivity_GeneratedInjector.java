/*
 * Declares the method the component must provide so that Hilt_WildLifeLayerSelectionActivity can
 * inject a WildLifeLayerSelectionActivity.
 */
package com.evvatia.w.map.presentation.base.layer;

public interface WildLifeLayerSelectionActivity_GeneratedInjector {
  void injectWildLifeLayerSelectionActivity(WildLifeLayerSelectionActivity activity);
}
