/*
 * Declares the one method through which a FeedFragment receives its dependencies.
 */
package com.evvatia.w.feed.ui;

public interface FeedFragment_GeneratedInjector {
  void injectFeedFragment(FeedFragment feedFragment);
}
