/*
 * Factory that creates a new OfflineMapRepositoryImpl per get call, giving it the Context the
 * injected provider yields at that time.
 */
package com.evvatia.w.map.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineMapRepositoryImpl_Factory implements Factory<OfflineMapRepositoryImpl> {
  private final Provider<Context> applicationContextProvider;

  public OfflineMapRepositoryImpl_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public OfflineMapRepositoryImpl get() {
    // The repository gets only a Context; no other dependency is resolved here.
    return newInstance(applicationContextProvider.get());
  }

  public static OfflineMapRepositoryImpl_Factory create(
      Provider<Context> applicationContextProvider) {
    return new OfflineMapRepositoryImpl_Factory(applicationContextProvider);
  }

  /**
   * Static path for code that already holds a Context.
   */
  public static OfflineMapRepositoryImpl newInstance(Context applicationContext) {
    return new OfflineMapRepositoryImpl(applicationContext);
  }
}
