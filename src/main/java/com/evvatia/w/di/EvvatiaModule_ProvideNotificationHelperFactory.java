/*
 * Supplies NotificationHelper to Dagger: get() resolves contextProvider and calls
 * EvvatiaModule.INSTANCE.provideNotificationHelper with that context. The static create and
 * provideNotificationHelper let generated components use either the factory object or a direct
 * call.
 */
package com.evvatia.w.di;

import android.content.Context;

import com.evvatia.w.store.premium.notification.NotificationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a NotificationHelper from the application context; each get() makes a new one.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EvvatiaModule_ProvideNotificationHelperFactory implements Factory<NotificationHelper> {
  private final Provider<Context> contextProvider;

  public EvvatiaModule_ProvideNotificationHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationHelper get() {
    return provideNotificationHelper(contextProvider.get());
  }

  public static EvvatiaModule_ProvideNotificationHelperFactory create(Provider<Context> contextProvider) {
    return new EvvatiaModule_ProvideNotificationHelperFactory(contextProvider);
  }

  public static NotificationHelper provideNotificationHelper(Context context) {
    // A null result from the module fails here with an exception instead of reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(EvvatiaModule.INSTANCE.provideNotificationHelper(context));
  }
}
