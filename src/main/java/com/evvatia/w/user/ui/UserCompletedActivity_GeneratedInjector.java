/*
 * Component entry point that fills a UserCompletedActivity's injected fields.
 */
package com.evvatia.w.user.ui;

public interface UserCompletedActivity_GeneratedInjector {
  void injectUserCompletedActivity(UserCompletedActivity userCompletedActivity);
}
