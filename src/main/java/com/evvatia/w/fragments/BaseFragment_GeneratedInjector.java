/*
 * Declares the method a component uses to inject a BaseFragment.
 */
package com.evvatia.w.fragments;

public interface BaseFragment_GeneratedInjector {
  void injectBaseFragment(BaseFragment baseFragment);
}
