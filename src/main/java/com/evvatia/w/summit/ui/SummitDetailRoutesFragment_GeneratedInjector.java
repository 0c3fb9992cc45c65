package com.evvatia.w.summit.ui;

// This class is expected to be implemented by the Hilt component that can inject
// SummitDetailRoutesFragment.
public interface SummitDetailRoutesFragment_GeneratedInjector {
  /**
   * Called with the fragment instance whose injected field is to be filled.
   */
  void injectSummitDetailRoutesFragment(SummitDetailRoutesFragment summitDetailRoutesFragment);
}
