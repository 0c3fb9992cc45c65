/*
 * Declares the one call a component uses to fill an AllToposActivity's injected fields.
 */
package com.evvatia.w.store.alltopos;

public interface AllToposActivity_GeneratedInjector {
  void injectAllToposActivity(AllToposActivity allToposActivity);
}
