/*
 * Builds an AuthTokenRefreshManager from an AuthRepository and an AuthPreferencesRepository, each
 * obtained from its provider when get() runs, by calling provideTokenRefreshManager on a held
 * TokenRefreshModule. The module's result is checked, and a null one raises a
 * NullPointerException. The module is an explicit argument rather than a static INSTANCE.
 */
package com.evvatia.w.di;

import com.evvatia.w.auth.AuthPreferencesRepository;
import com.evvatia.w.auth.AuthRepository;
import com.evvatia.w.auth.AuthTokenRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TokenRefreshModule_ProvideTokenRefreshManagerFactory implements Factory<AuthTokenRefreshManager> {
  /**
   * One module object is passed in at create() and used for all calls.
   */
  private final TokenRefreshModule module;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<AuthPreferencesRepository> authPreferencesRepositoryProvider;

  public TokenRefreshModule_ProvideTokenRefreshManagerFactory(TokenRefreshModule module,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AuthPreferencesRepository> authPreferencesRepositoryProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.authPreferencesRepositoryProvider = authPreferencesRepositoryProvider;
  }

  @Override
  public AuthTokenRefreshManager get() {
    // The AuthRepository is fetched before the preferences repository, and both are fetched again
    // on each get(); no manager is kept here.
    return provideTokenRefreshManager(module, authRepositoryProvider.get(), authPreferencesRepositoryProvider.get());
  }

  public static TokenRefreshModule_ProvideTokenRefreshManagerFactory create(
      TokenRefreshModule module, Provider<AuthRepository> authRepositoryProvider,
      Provider<AuthPreferencesRepository> authPreferencesRepositoryProvider) {
    return new TokenRefreshModule_ProvideTokenRefreshManagerFactory(module, authRepositoryProvider, authPreferencesRepositoryProvider);
  }

  public static AuthTokenRefreshManager provideTokenRefreshManager(TokenRefreshModule instance,
      AuthRepository authRepository, AuthPreferencesRepository authPreferencesRepository) {
    // Static form taking ready-made inputs and an explicit module instance.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenRefreshManager(authRepository, authPreferencesRepository));
  }
}
