/*
 * Contract a dependency component implements to inject the notifications list fragment.
 */
package com.evvatia.w.notification.ui.main;

public interface NotificationsListFragment_GeneratedInjector {
  void injectNotificationsListFragment(NotificationsListFragment fragment);
}
