/*
 * Supplies NotificationRepositoryImpl objects to the dependency graph. get asks the stored
 * provider for a NotificationDataSource on each call and passes it to newInstance, the single
 * place the constructor runs. create only wraps a provider, and callers that already hold a data
 * source can call newInstance directly.
 */
package com.evvatia.w.notification.data;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationRepositoryImpl_Factory implements Factory<NotificationRepositoryImpl> {
  private final Provider<NotificationDataSource> notificationDataSourceProvider;

  public NotificationRepositoryImpl_Factory(
      Provider<NotificationDataSource> notificationDataSourceProvider) {
    this.notificationDataSourceProvider = notificationDataSourceProvider;
  }

  @Override
  public NotificationRepositoryImpl get() {
    return newInstance(notificationDataSourceProvider.get());
  }

  public static NotificationRepositoryImpl_Factory create(
      Provider<NotificationDataSource> notificationDataSourceProvider) {
    return new NotificationRepositoryImpl_Factory(notificationDataSourceProvider);
  }

  public static NotificationRepositoryImpl newInstance(
      NotificationDataSource notificationDataSource) {
    return new NotificationRepositoryImpl(notificationDataSource);
  }
}
