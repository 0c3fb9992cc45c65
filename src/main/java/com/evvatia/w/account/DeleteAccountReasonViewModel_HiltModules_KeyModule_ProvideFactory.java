/*
 * Wraps the DeleteAccountReasonViewModel key module's true value as a factory. create hands out
 * one shared instance, built lazily in the nested holder class, and get boxes the boolean returned
 * by provide.
 */
package com.evvatia.w.account;

import dagger.internal.Factory;

public final class DeleteAccountReasonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DeleteAccountReasonViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeleteAccountReasonViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DeleteAccountReasonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeleteAccountReasonViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
