/*
 * Declares the method through which a StoreFragment receives its dependencies.
 */
package com.evvatia.w.store.root;

public interface StoreFragment_GeneratedInjector {
  void injectStoreFragment(StoreFragment storeFragment);
}
