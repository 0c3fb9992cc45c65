/*
 * Factory for KeyModule's key-set entry. get() and provide() both delegate to KeyModule.provide(),
 * and create() returns one shared instance.
 */
package com.evvatia.w.user.ui.topos;

import dagger.internal.Factory;

public final class UserToposViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserToposViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserToposViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM loads this holder, and builds INSTANCE, on first use.
   */
  private static final class InstanceHolder {
    private static final UserToposViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserToposViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
