/*
 * Builds RevenueCatRepository objects for Dagger. get() reads the application Context from its
 * provider and hands it to newInstance, so each call returns a new repository.
 */
package com.evvatia.w.revenuecat;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RevenueCatRepository_Factory implements Factory<RevenueCatRepository> {
  private final Provider<Context> applicationContextProvider;

  public RevenueCatRepository_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public RevenueCatRepository get() {
    // The Context is fetched here and not in the constructor, so the factory can be created before
    // any Context exists.
    return newInstance(applicationContextProvider.get());
  }

  public static RevenueCatRepository_Factory create(
      Provider<Context> applicationContextProvider) {
    return new RevenueCatRepository_Factory(applicationContextProvider);
  }

  public static RevenueCatRepository newInstance(Context applicationContext) {
    return new RevenueCatRepository(applicationContext);
  }
}
