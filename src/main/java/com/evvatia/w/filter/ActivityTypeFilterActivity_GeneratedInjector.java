/*
 * Declares the one method through which an ActivityTypeFilterActivity receives its dependencies.
 */
package com.evvatia.w.filter;

public interface ActivityTypeFilterActivity_GeneratedInjector {
  void injectActivityTypeFilterActivity(ActivityTypeFilterActivity activityTypeFilterActivity);
}
