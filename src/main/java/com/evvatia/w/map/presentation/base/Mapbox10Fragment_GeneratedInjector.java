/*
 * Declares the one method a component implements to fill the injected fields of a
 * Mapbox10Fragment.
 */
package com.evvatia.w.map.presentation.base;

public interface Mapbox10Fragment_GeneratedInjector {
  void injectMapbox10Fragment(Mapbox10Fragment fragment);
}
