/*
 * Declares one method that takes an OutingDetailActivity so its dependency fields can be injected.
 */
package com.evvatia.w.activities;

public interface OutingDetailActivity_GeneratedInjector {
  void injectOutingDetailActivity(OutingDetailActivity outingDetailActivity);
}
