/*
 * Method the component provides so the activity base class can fill in OfflineRoutesActivity's
 * fields.
 */
package com.evvatia.w.route.offline;

public interface OfflineRoutesActivity_GeneratedInjector {
  void injectOfflineRoutesActivity(OfflineRoutesActivity offlineRoutesActivity);
}
