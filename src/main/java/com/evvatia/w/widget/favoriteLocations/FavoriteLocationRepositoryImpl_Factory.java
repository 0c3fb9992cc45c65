/*
 * Builds a FavoriteLocationRepositoryImpl for Dagger from an application Context and the
 * CurrentUser. get() resolves both providers on every call and constructs a new repository through
 * newInstance; newInstance also accepts already resolved values.
 */
package com.evvatia.w.widget.favoriteLocations;

import android.content.Context;

import com.evvatia.w.repository.user.CurrentUser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteLocationRepositoryImpl_Factory implements Factory<FavoriteLocationRepositoryImpl> {
  /**
   * The Context comes from the graph's application-context binding, not from any activity.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<CurrentUser> currentUserProvider;

  public FavoriteLocationRepositoryImpl_Factory(Provider<Context> applicationContextProvider,
      Provider<CurrentUser> currentUserProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public FavoriteLocationRepositoryImpl get() {
    // The context provider is asked before the user provider, matching the constructor's argument
    // order; a CurrentUser obtained here is fixed for this repository.
    return newInstance(applicationContextProvider.get(), currentUserProvider.get());
  }

  public static FavoriteLocationRepositoryImpl_Factory create(
      Provider<Context> applicationContextProvider, Provider<CurrentUser> currentUserProvider) {
    return new FavoriteLocationRepositoryImpl_Factory(applicationContextProvider, currentUserProvider);
  }

  public static FavoriteLocationRepositoryImpl newInstance(Context applicationContext,
      CurrentUser currentUser) {
    return new FavoriteLocationRepositoryImpl(applicationContext, currentUser);
  }
}
