/*
 * Supplies the true value from the CloseAccountViewModel key module as a shared factory. create
 * always returns the one instance held by the nested holder class, which is built when that class
 * is first loaded, and get boxes the result of provide.
 */
package com.evvatia.w.account;

import dagger.internal.Factory;

public final class CloseAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CloseAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CloseAccountViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CloseAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CloseAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
