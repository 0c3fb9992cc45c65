/*
 * This is the method the Hilt component exposes so that Hilt_AllPacksActivity can inject the
 * activity.
 */
package com.evvatia.w.store.allpacks;

public interface AllPacksActivity_GeneratedInjector {
  void injectAllPacksActivity(AllPacksActivity activity);
}
