/*
 * Declares the one call a component uses to fill an AllToposFragment's injected fields.
 */
package com.evvatia.w.store.alltopos;

public interface AllToposFragment_GeneratedInjector {
  void injectAllToposFragment(AllToposFragment allToposFragment);
}
