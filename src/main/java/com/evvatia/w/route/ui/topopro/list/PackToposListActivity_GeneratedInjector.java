/*
 * This is the method the Hilt component exposes so that Hilt_PackToposListActivity can inject the
 * activity.
 */
package com.evvatia.w.route.ui.topopro.list;

public interface PackToposListActivity_GeneratedInjector {
  void injectPackToposListActivity(PackToposListActivity activity);
}
