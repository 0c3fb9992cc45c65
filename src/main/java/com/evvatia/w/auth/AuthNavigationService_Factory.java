/*
 * Builds an AuthNavigationService from a Context provider. The provider is asked for a Context on
 * every get and the result is passed to newInstance, so each get returns a new service unless the
 * caller caches it.
 */
package com.evvatia.w.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthNavigationService_Factory implements Factory<AuthNavigationService> {
  private final Provider<Context> contextProvider;

  public AuthNavigationService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthNavigationService get() {
    return newInstance(contextProvider.get());
  }

  public static AuthNavigationService_Factory create(Provider<Context> contextProvider) {
    return new AuthNavigationService_Factory(contextProvider);
  }

  public static AuthNavigationService newInstance(Context context) {
    return new AuthNavigationService(context);
  }
}
