/*
 * Declares the single call that fills a search activity's injected fields.
 */
package com.evvatia.w.activities.search;

public interface SearchListActivity_GeneratedInjector {
  void injectSearchListActivity(SearchListActivity searchListActivity);
}
