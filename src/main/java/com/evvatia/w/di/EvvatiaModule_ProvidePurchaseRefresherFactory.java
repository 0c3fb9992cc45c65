/*
 * Hands out the PurchaseRefresher built by EvvatiaModule.INSTANCE.providePurchaseRefresher, which
 * takes no inputs, so the factory holds no fields.
 */
package com.evvatia.w.di;

import com.evvatia.w.common.data.PurchaseRefresher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EvvatiaModule_ProvidePurchaseRefresherFactory implements Factory<PurchaseRefresher> {
  @Override
  public PurchaseRefresher get() {
    return providePurchaseRefresher();
  }

  // Every call returns the one shared factory kept in InstanceHolder instead of allocating a new
  // one.
  public static EvvatiaModule_ProvidePurchaseRefresherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PurchaseRefresher providePurchaseRefresher() {
    return Preconditions.checkNotNullFromProvides(EvvatiaModule.INSTANCE.providePurchaseRefresher());
  }

  // Class initialization runs only once, so INSTANCE is built a single time, on first access,
  // without explicit locking.
  private static final class InstanceHolder {
    private static final EvvatiaModule_ProvidePurchaseRefresherFactory INSTANCE = new EvvatiaModule_ProvidePurchaseRefresherFactory();
  }
}
