/*
 * Builds a WishlistViewModel for Dagger from a user repository and the Application. get() resolves
 * both providers on every call and hands the values to newInstance, so each call yields a new view
 * model. newInstance also serves callers that already hold both values.
 */
package com.evvatia.w.viewmodel;

import android.app.Application;

import com.evvatia.w.user.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishlistViewModel_Factory implements Factory<WishlistViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public WishlistViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WishlistViewModel get() {
    // The repository provider is queried before the Application provider, matching the
    // constructor's argument order.
    return newInstance(userRepositoryProvider.get(), applicationProvider.get());
  }

  public static WishlistViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new WishlistViewModel_Factory(userRepositoryProvider, applicationProvider);
  }

  public static WishlistViewModel newInstance(UserRepository userRepository,
      Application application) {
    return new WishlistViewModel(userRepository, application);
  }
}
