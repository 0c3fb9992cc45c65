/*
 * Supplies MapPreferencesRepository instances to Dagger. get() pulls a Context from the held
 * provider on each call and passes it to newInstance, so every call builds a new repository
 * instead of reusing one. create() only wraps the provider.
 */
package com.evvatia.w.map.presentation.dialog;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapPreferencesRepository_Factory implements Factory<MapPreferencesRepository> {
  private final Provider<Context> contextProvider;

  public MapPreferencesRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MapPreferencesRepository get() {
    return newInstance(contextProvider.get());
  }

  public static MapPreferencesRepository_Factory create(Provider<Context> contextProvider) {
    return new MapPreferencesRepository_Factory(contextProvider);
  }

  public static MapPreferencesRepository newInstance(Context context) {
    return new MapPreferencesRepository(context);
  }
}
