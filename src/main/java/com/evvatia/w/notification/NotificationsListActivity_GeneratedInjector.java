/*
 * Contract a dependency component implements to inject the notifications list activity.
 */
package com.evvatia.w.notification;

public interface NotificationsListActivity_GeneratedInjector {
  void injectNotificationsListActivity(NotificationsListActivity activity);
}
