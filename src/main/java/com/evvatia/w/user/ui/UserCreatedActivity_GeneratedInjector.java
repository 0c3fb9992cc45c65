/*
 * Component entry point that fills a UserCreatedActivity's injected fields.
 */
package com.evvatia.w.user.ui;

public interface UserCreatedActivity_GeneratedInjector {
  void injectUserCreatedActivity(UserCreatedActivity userCreatedActivity);
}
