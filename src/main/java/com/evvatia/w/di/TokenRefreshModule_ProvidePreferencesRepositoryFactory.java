/*
 * Builds an AuthPreferencesRepository by calling providePreferencesRepository on a held
 * TokenRefreshModule with a Context from its provider; a null result raises a
 * NullPointerException.
 */
package com.evvatia.w.di;

import android.content.Context;

import com.evvatia.w.auth.AuthPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TokenRefreshModule_ProvidePreferencesRepositoryFactory implements Factory<AuthPreferencesRepository> {
  /**
   * The module comes from the caller of create() and is reused by every get(), so each repository
   * is made by that one module object.
   */
  private final TokenRefreshModule module;

  private final Provider<Context> contextProvider;

  public TokenRefreshModule_ProvidePreferencesRepositoryFactory(TokenRefreshModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthPreferencesRepository get() {
    // The Context is fetched on every call, then passed with the module to the static method.
    return providePreferencesRepository(module, contextProvider.get());
  }

  public static TokenRefreshModule_ProvidePreferencesRepositoryFactory create(
      TokenRefreshModule module, Provider<Context> contextProvider) {
    return new TokenRefreshModule_ProvidePreferencesRepositoryFactory(module, contextProvider);
  }

  public static AuthPreferencesRepository providePreferencesRepository(TokenRefreshModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesRepository(context));
  }
}
