/*
 * Supplies AppDatabase to Dagger by resolving the context provider on every get() and handing the
 * context to EvvatiaModule.INSTANCE.provideDatabase. The factory holds no instance, so reuse of
 * one database depends on the scope the component applies.
 */
package com.evvatia.w.di;

import android.content.Context;

import com.evvatia.w.playstore.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the AppDatabase from the application context.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EvvatiaModule_ProvideDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> appContextProvider;

  public EvvatiaModule_ProvideDatabaseFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideDatabase(appContextProvider.get());
  }

  public static EvvatiaModule_ProvideDatabaseFactory create(Provider<Context> appContextProvider) {
    return new EvvatiaModule_ProvideDatabaseFactory(appContextProvider);
  }

  public static AppDatabase provideDatabase(Context appContext) {
    // checkNotNullFromProvides throws if the module returns null, so injected fields never receive
    // null.
    return Preconditions.checkNotNullFromProvides(EvvatiaModule.INSTANCE.provideDatabase(appContext));
  }
}
