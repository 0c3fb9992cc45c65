/*
 * Provides the constant key-set entry for StoreFragmentViewModel through one shared factory
 * instance.
 */
package com.evvatia.w.store.root;

import dagger.internal.Factory;

public final class StoreFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StoreFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to KeyModule.provide, so the value is always true; get() boxes it into a Boolean.
   */
  public static boolean provide() {
    return StoreFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final StoreFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoreFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
