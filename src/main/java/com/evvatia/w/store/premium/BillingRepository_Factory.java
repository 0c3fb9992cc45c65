/*
 * Builds BillingRepository instances for Dagger from three providers: an application Context, a
 * CurrentUser and a RevenueCatRepository. The constructor only stores the providers. Each get()
 * call asks every provider again and passes the three values to the BillingRepository constructor,
 * so each call returns a new repository. Whether the dependencies inside it are shared depends on
 * how those providers are scoped.
 */
package com.evvatia.w.store.premium;

import android.content.Context;

import com.evvatia.w.repository.user.CurrentUser;
import com.evvatia.w.revenuecat.RevenueCatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingRepository_Factory implements Factory<BillingRepository> {
  private final Provider<Context> applicationProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<RevenueCatRepository> revenueCatRepositoryProvider;

  public BillingRepository_Factory(Provider<Context> applicationProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<RevenueCatRepository> revenueCatRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.currentUserProvider = currentUserProvider;
    this.revenueCatRepositoryProvider = revenueCatRepositoryProvider;
  }

  @Override
  public BillingRepository get() {
    // Providers are read in constructor-argument order: application context, current user, then
    // RevenueCat repository.
    return newInstance(applicationProvider.get(), currentUserProvider.get(), revenueCatRepositoryProvider.get());
  }

  public static BillingRepository_Factory create(Provider<Context> applicationProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<RevenueCatRepository> revenueCatRepositoryProvider) {
    return new BillingRepository_Factory(applicationProvider, currentUserProvider, revenueCatRepositoryProvider);
  }

  /**
   * Static path that builds a BillingRepository straight from ready values, with no providers
   * involved.
   */
  public static BillingRepository newInstance(Context application, CurrentUser currentUser,
      RevenueCatRepository revenueCatRepository) {
    return new BillingRepository(application, currentUser, revenueCatRepository);
  }
}
