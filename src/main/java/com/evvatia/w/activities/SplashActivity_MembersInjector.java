/*
 * Fills the three auth fields of a SplashActivity from providers: the token refresh manager, the
 * navigation service and the preferences repository. Unlike the other activity injectors here, it
 * calls no base-class injector and sets only these three fields, one setter each.
 */
package com.evvatia.w.activities;

import com.evvatia.w.auth.AuthNavigationService;
import com.evvatia.w.auth.AuthPreferencesRepository;
import com.evvatia.w.auth.AuthTokenRefreshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<AuthTokenRefreshManager> authTokenRefreshManagerProvider;

  private final Provider<AuthNavigationService> authNavigationServiceProvider;

  private final Provider<AuthPreferencesRepository> authPreferencesRepositoryProvider;

  public SplashActivity_MembersInjector(
      Provider<AuthTokenRefreshManager> authTokenRefreshManagerProvider,
      Provider<AuthNavigationService> authNavigationServiceProvider,
      Provider<AuthPreferencesRepository> authPreferencesRepositoryProvider) {
    this.authTokenRefreshManagerProvider = authTokenRefreshManagerProvider;
    this.authNavigationServiceProvider = authNavigationServiceProvider;
    this.authPreferencesRepositoryProvider = authPreferencesRepositoryProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<AuthTokenRefreshManager> authTokenRefreshManagerProvider,
      Provider<AuthNavigationService> authNavigationServiceProvider,
      Provider<AuthPreferencesRepository> authPreferencesRepositoryProvider) {
    return new SplashActivity_MembersInjector(authTokenRefreshManagerProvider, authNavigationServiceProvider, authPreferencesRepositoryProvider);
  }

  /**
   * SplashActivity.onCreate reads all three fields during its login check, so each needs a value
   * before that code runs. A provider that returns null would cause a NullPointerException there.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    injectAuthTokenRefreshManager(instance, authTokenRefreshManagerProvider.get());
    injectAuthNavigationService(instance, authNavigationServiceProvider.get());
    injectAuthPreferencesRepository(instance, authPreferencesRepositoryProvider.get());
  }

  /**
   * The three static setters assign their value directly, so any one field can be set on its own.
   */
  public static void injectAuthTokenRefreshManager(SplashActivity instance,
      AuthTokenRefreshManager authTokenRefreshManager) {
    instance.authTokenRefreshManager = authTokenRefreshManager;
  }

  public static void injectAuthNavigationService(SplashActivity instance,
      AuthNavigationService authNavigationService) {
    instance.authNavigationService = authNavigationService;
  }

  public static void injectAuthPreferencesRepository(SplashActivity instance,
      AuthPreferencesRepository authPreferencesRepository) {
    instance.authPreferencesRepository = authPreferencesRepository;
  }
}
