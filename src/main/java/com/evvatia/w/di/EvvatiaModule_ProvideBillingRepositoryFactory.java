/*
 * Builds a BillingRepository from an Android Context, the CurrentUser and a RevenueCatRepository,
 * pulling each from its provider when get() runs and passing them to EvvatiaModule.INSTANCE. The
 * module's result is checked for null before it is returned.
 */
package com.evvatia.w.di;

import android.content.Context;

import com.evvatia.w.repository.user.CurrentUser;
import com.evvatia.w.revenuecat.RevenueCatRepository;
import com.evvatia.w.store.premium.BillingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EvvatiaModule_ProvideBillingRepositoryFactory implements Factory<BillingRepository> {
  /**
   * Providers are stored rather than values, so nothing is requested until get() is called.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<RevenueCatRepository> revenueCatRepositoryProvider;

  public EvvatiaModule_ProvideBillingRepositoryFactory(Provider<Context> contextProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<RevenueCatRepository> revenueCatRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.currentUserProvider = currentUserProvider;
    this.revenueCatRepositoryProvider = revenueCatRepositoryProvider;
  }

  @Override
  public BillingRepository get() {
    // Arguments are obtained left to right, context first; every get() fetches all three again and
    // returns whatever the module builds.
    return provideBillingRepository(contextProvider.get(), currentUserProvider.get(), revenueCatRepositoryProvider.get());
  }

  public static EvvatiaModule_ProvideBillingRepositoryFactory create(
      Provider<Context> contextProvider, Provider<CurrentUser> currentUserProvider,
      Provider<RevenueCatRepository> revenueCatRepositoryProvider) {
    return new EvvatiaModule_ProvideBillingRepositoryFactory(contextProvider, currentUserProvider, revenueCatRepositoryProvider);
  }

  public static BillingRepository provideBillingRepository(Context context, CurrentUser currentUser,
      RevenueCatRepository revenueCatRepository) {
    // A null from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(EvvatiaModule.INSTANCE.provideBillingRepository(context, currentUser, revenueCatRepository));
  }
}
