/*
 * Turns a Retrofit from its provider into a NotificationDataSource via
 * EvvatiaModule.INSTANCE.provideNotificationService; a null from the module ends in a
 * NullPointerException.
 */
package com.evvatia.w.di;

import com.evvatia.w.notification.data.NotificationDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EvvatiaModule_ProvideNotificationServiceFactory implements Factory<NotificationDataSource> {
  /**
   * Only the provider is held, so building this factory does not require a Retrofit yet.
   */
  private final Provider<Retrofit> retrofitProvider;

  public EvvatiaModule_ProvideNotificationServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationDataSource get() {
    // Every get() requests the Retrofit again and returns what the module builds, keeping nothing
    // between calls.
    return provideNotificationService(retrofitProvider.get());
  }

  public static EvvatiaModule_ProvideNotificationServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new EvvatiaModule_ProvideNotificationServiceFactory(retrofitProvider);
  }

  public static NotificationDataSource provideNotificationService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(EvvatiaModule.INSTANCE.provideNotificationService(retrofit));
  }
}
