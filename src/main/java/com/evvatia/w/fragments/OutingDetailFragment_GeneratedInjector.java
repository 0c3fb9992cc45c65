/*
 * Declares the method a component uses to inject an OutingDetailFragment.
 */
package com.evvatia.w.fragments;

public interface OutingDetailFragment_GeneratedInjector {
  void injectOutingDetailFragment(OutingDetailFragment outingDetailFragment);
}
