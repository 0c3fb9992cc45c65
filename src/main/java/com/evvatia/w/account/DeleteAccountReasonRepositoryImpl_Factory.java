/*
 * Creates DeleteAccountReasonRepositoryImpl objects, which need no dependencies. The factory
 * itself is one shared instance from the holder class, but get calls newInstance every time, so
 * each call returns a new repository.
 */
package com.evvatia.w.account;

import dagger.internal.Factory;

public final class DeleteAccountReasonRepositoryImpl_Factory implements Factory<DeleteAccountReasonRepositoryImpl> {
  @Override
  public DeleteAccountReasonRepositoryImpl get() {
    return newInstance();
  }

  public static DeleteAccountReasonRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeleteAccountReasonRepositoryImpl newInstance() {
    return new DeleteAccountReasonRepositoryImpl();
  }

  private static final class InstanceHolder {
    private static final DeleteAccountReasonRepositoryImpl_Factory INSTANCE = new DeleteAccountReasonRepositoryImpl_Factory();
  }
}
