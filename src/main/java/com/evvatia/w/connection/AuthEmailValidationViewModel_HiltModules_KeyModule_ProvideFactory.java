/*
 * Factory for the KeyModule marker: get and provide both pass the call on to KeyModule.provide.
 * create returns one shared instance kept in a nested holder class, which is built the first time
 * create runs.
 */
package com.evvatia.w.connection;

import dagger.internal.Factory;

public final class AuthEmailValidationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AuthEmailValidationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
      return AuthEmailValidationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AuthEmailValidationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthEmailValidationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
