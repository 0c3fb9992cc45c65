/*
 * Declares the one call a component uses to fill an ItalianMapsStoreFragment's injected fields.
 */
package com.evvatia.w.store.italianmaps.ui.italianmapsstore;

public interface ItalianMapsStoreFragment_GeneratedInjector {
  void injectItalianMapsStoreFragment(ItalianMapsStoreFragment italianMapsStoreFragment);
}
