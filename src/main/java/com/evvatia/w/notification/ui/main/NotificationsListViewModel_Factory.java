/*
 * Builds NotificationsListViewModel from an application Context and a NotificationRepository. Both
 * are held as providers and resolved only when get runs, so constructing the factory touches
 * neither. newInstance is the one place the view model constructor is called, shared by get and by
 * callers that already hold both values.
 */
package com.evvatia.w.notification.ui.main;

import android.content.Context;

import com.evvatia.w.notification.data.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationsListViewModel_Factory implements Factory<NotificationsListViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public NotificationsListViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public NotificationsListViewModel get() {
    // Context is requested before the repository, in constructor order; every call builds a new
    // view model, since nothing is cached here.
    return newInstance(applicationContextProvider.get(), notificationRepositoryProvider.get());
  }

  public static NotificationsListViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new NotificationsListViewModel_Factory(applicationContextProvider, notificationRepositoryProvider);
  }

  public static NotificationsListViewModel newInstance(Context applicationContext,
      NotificationRepository notificationRepository) {
    return new NotificationsListViewModel(applicationContext, notificationRepository);
  }
}
