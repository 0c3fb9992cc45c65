/*
 * Declares the injection entry point through which Dagger fills a SearchBaseFragment's fields.
 */
package com.evvatia.w.fragments.search;

public interface SearchBaseFragment_GeneratedInjector {
  void injectSearchBaseFragment(SearchBaseFragment searchBaseFragment);
}
