/*
 * Declares the one call a component uses to fill an ItalianMapsStoreActivity's injected fields.
 */
package com.evvatia.w.store.italianmaps;

public interface ItalianMapsStoreActivity_GeneratedInjector {
  void injectItalianMapsStoreActivity(ItalianMapsStoreActivity italianMapsStoreActivity);
}
