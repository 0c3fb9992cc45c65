/*
 * Builds MainViewModel for Dagger from four providers: the user repository, the current user, the
 * RevenueCat repository and the application context. The providers are stored at construction.
 * Each get call asks every provider for a value and passes them to newInstance, so every call
 * produces a new view model. create and newInstance are static entry points for building the
 * factory or the view model without calling a constructor directly.
 */
package com.evvatia.w.home.presentation;

import android.content.Context;

import com.evvatia.w.repository.user.CurrentUser;
import com.evvatia.w.revenuecat.RevenueCatRepository;
import com.evvatia.w.user.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<RevenueCatRepository> revenueCatRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  public MainViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<RevenueCatRepository> revenueCatRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.revenueCatRepositoryProvider = revenueCatRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public MainViewModel get() {
    // Providers are asked in constructor parameter order; whether each returns a fresh or shared
    // object depends on that provider's scope, not on this factory.
    return newInstance(userRepositoryProvider.get(), currentUserProvider.get(), revenueCatRepositoryProvider.get(), applicationContextProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<RevenueCatRepository> revenueCatRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    return new MainViewModel_Factory(userRepositoryProvider, currentUserProvider, revenueCatRepositoryProvider, applicationContextProvider);
  }

  /**
   * Argument order must match MainViewModel's constructor: user repository, current user,
   * RevenueCat repository, then context.
   */
  public static MainViewModel newInstance(UserRepository userRepository, CurrentUser currentUser,
      RevenueCatRepository revenueCatRepository, Context applicationContext) {
    return new MainViewModel(userRepository, currentUser, revenueCatRepository, applicationContext);
  }
}
