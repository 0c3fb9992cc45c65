/*
 * Declares the one method a component implements to fill the injected fields of an
 * OutdoorActivityMultipleSelectionActivity.
 */
package com.evvatia.w.user.outdooractivities.presentation;

public interface OutdoorActivityMultipleSelectionActivity_GeneratedInjector {
  void injectOutdoorActivityMultipleSelectionActivity(
      OutdoorActivityMultipleSelectionActivity outdoorActivityMultipleSelectionActivity);
}
