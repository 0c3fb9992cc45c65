/*
 * Builds CloseAccountViewModel instances from five providers: application context, user
 * repository, current user, Aurora repository and application. get resolves all five and passes
 * them to newInstance, which calls the view model constructor in that argument order.
 */
package com.evvatia.w.account;

import android.app.Application;
import android.content.Context;

import com.evvatia.w.repository.user.CurrentUser;
import com.evvatia.w.user.repository.AuroraRepository;
import com.evvatia.w.user.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloseAccountViewModel_Factory implements Factory<CloseAccountViewModel> {
  /**
   * Kept separate from applicationProvider below, because the view model receives both a Context
   * and an Application, each from its own provider.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<AuroraRepository> auroraRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public CloseAccountViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<AuroraRepository> auroraRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.auroraRepositoryProvider = auroraRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Nothing is cached: every call resolves each provider and constructs a new view model, so two
   * calls give two distinct instances.
   */
  @Override
  public CloseAccountViewModel get() {
    return newInstance(applicationContextProvider.get(), userRepositoryProvider.get(), currentUserProvider.get(), auroraRepositoryProvider.get(), applicationProvider.get());
  }

  /**
   * Same as the constructor: each call makes a fresh factory, and no provider is resolved yet.
   */
  public static CloseAccountViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<AuroraRepository> auroraRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new CloseAccountViewModel_Factory(applicationContextProvider, userRepositoryProvider, currentUserProvider, auroraRepositoryProvider, applicationProvider);
  }

  /**
   * Builds the view model from already-resolved values, bypassing the providers. Arguments must
   * follow the constructor's order of context, user repository, current user, Aurora repository
   * and application.
   */
  public static CloseAccountViewModel newInstance(Context applicationContext,
      UserRepository userRepository, CurrentUser currentUser, AuroraRepository auroraRepository,
      Application application) {
    return new CloseAccountViewModel(applicationContext, userRepository, currentUser, auroraRepository, application);
  }
}
