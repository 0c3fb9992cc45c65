/*
 * Creates AuthPreferencesRepository instances from a Context provider. create only stores the
 * provider, so no Context is requested until get, and each get constructs a fresh repository.
 */
package com.evvatia.w.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthPreferencesRepository_Factory implements Factory<AuthPreferencesRepository> {
  private final Provider<Context> contextProvider;

  public AuthPreferencesRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthPreferencesRepository get() {
    return newInstance(contextProvider.get());
  }

  public static AuthPreferencesRepository_Factory create(Provider<Context> contextProvider) {
    return new AuthPreferencesRepository_Factory(contextProvider);
  }

  public static AuthPreferencesRepository newInstance(Context context) {
    return new AuthPreferencesRepository(context);
  }
}
