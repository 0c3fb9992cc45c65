/*
 * Builds MapViewModel from an application Context and a CurrentUser. get takes each value from its
 * provider on every call, so each call constructs a new view model. newInstance serves callers
 * that already hold both values.
 */
package com.evvatia.w.map.presentation.base;

import android.content.Context;

import com.evvatia.w.repository.user.CurrentUser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapViewModel_Factory implements Factory<MapViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<CurrentUser> currentUserProvider;

  public MapViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<CurrentUser> currentUserProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public MapViewModel get() {
    // The context provider is resolved before the current-user provider on each call.
    return newInstance(applicationContextProvider.get(), currentUserProvider.get());
  }

  public static MapViewModel_Factory create(Provider<Context> applicationContextProvider,
      Provider<CurrentUser> currentUserProvider) {
    // Stores both providers without checking them, so a null provider fails only at get.
    return new MapViewModel_Factory(applicationContextProvider, currentUserProvider);
  }

  /**
   * Calls the constructor directly with resolved values and does no provider lookup.
   */
  public static MapViewModel newInstance(Context applicationContext, CurrentUser currentUser) {
    return new MapViewModel(applicationContext, currentUser);
  }
}
