/*
 * Declares the one method through which a FiltersTagActivity receives its dependencies.
 */
package com.evvatia.w.filter;

public interface FiltersTagActivity_GeneratedInjector {
  void injectFiltersTagActivity(FiltersTagActivity filtersTagActivity);
}
