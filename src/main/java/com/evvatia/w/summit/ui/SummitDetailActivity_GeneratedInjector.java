package com.evvatia.w.summit.ui;

// This class is expected to be implemented by the Hilt component that can inject
// SummitDetailActivity.
public interface SummitDetailActivity_GeneratedInjector {
  /**
   * Fills the given activity's injected fields. It is reached through generatedComponent() from
   * the guarded inject().
   */
  void injectSummitDetailActivity(SummitDetailActivity summitDetailActivity);
}
