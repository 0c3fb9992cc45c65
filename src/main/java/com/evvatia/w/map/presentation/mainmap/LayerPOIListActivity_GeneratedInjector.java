/*
 * Contract the activity's component implements to fill a LayerPOIListActivity's injected fields;
 * Hilt_LayerPOIListActivity casts its component to this type.
 */
package com.evvatia.w.map.presentation.mainmap;

public interface LayerPOIListActivity_GeneratedInjector {
  void injectLayerPOIListActivity(LayerPOIListActivity layerPOIListActivity);
}
