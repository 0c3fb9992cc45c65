/*
 * Constructs AuthTokenRefreshManager from an AuthRepository provider and an
 * AuthPreferencesRepository provider. create merely stores both. get resolves each provider on
 * every call and forwards the results to newInstance.
 */
package com.evvatia.w.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthTokenRefreshManager_Factory implements Factory<AuthTokenRefreshManager> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<AuthPreferencesRepository> authPreferencesRepositoryProvider;

  public AuthTokenRefreshManager_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<AuthPreferencesRepository> authPreferencesRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.authPreferencesRepositoryProvider = authPreferencesRepositoryProvider;
  }

  @Override
  public AuthTokenRefreshManager get() {
    return newInstance(authRepositoryProvider.get(), authPreferencesRepositoryProvider.get());
  }

  public static AuthTokenRefreshManager_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<AuthPreferencesRepository> authPreferencesRepositoryProvider) {
    return new AuthTokenRefreshManager_Factory(authRepositoryProvider, authPreferencesRepositoryProvider);
  }

  /**
   * Plain constructor path for when both dependencies are already at hand. The arguments must keep
   * the constructor's order: repository first, then preferences.
   */
  public static AuthTokenRefreshManager newInstance(AuthRepository authRepository,
      AuthPreferencesRepository authPreferencesRepository) {
    return new AuthTokenRefreshManager(authRepository, authPreferencesRepository);
  }
}
