/*
 * Builds an AuthNavigationService by calling provideNavigationService on a TokenRefreshModule
 * instance that the factory is given, with a Context from its provider. Unlike the EvvatiaModule
 * factories, the module here is a held object rather than a static INSTANCE.
 */
package com.evvatia.w.di;

import android.content.Context;

import com.evvatia.w.auth.AuthNavigationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TokenRefreshModule_ProvideNavigationServiceFactory implements Factory<AuthNavigationService> {
  /**
   * The same module object is used for every get(), so any state it holds is shared across calls.
   */
  private final TokenRefreshModule module;

  private final Provider<Context> contextProvider;

  public TokenRefreshModule_ProvideNavigationServiceFactory(TokenRefreshModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthNavigationService get() {
    return provideNavigationService(module, contextProvider.get());
  }

  public static TokenRefreshModule_ProvideNavigationServiceFactory create(TokenRefreshModule module,
      Provider<Context> contextProvider) {
    return new TokenRefreshModule_ProvideNavigationServiceFactory(module, contextProvider);
  }

  public static AuthNavigationService provideNavigationService(TokenRefreshModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationService(context));
  }
}
