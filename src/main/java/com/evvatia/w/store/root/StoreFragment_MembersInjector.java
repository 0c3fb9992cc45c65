/*
 * Sets the revenueCatRepository, currentUser and purchaseRefresher fields of a StoreFragment that
 * already exists. The three providers are kept from construction. injectMembers reads each one
 * once per call and passes the value to a matching static setter, which assigns the field
 * directly. This class writes those fields only when injectMembers or a setter runs, so fragment
 * code that uses them depends on injection happening first.
 */
package com.evvatia.w.store.root;

import com.evvatia.w.common.data.PurchaseRefresher;
import com.evvatia.w.repository.user.CurrentUser;
import com.evvatia.w.revenuecat.RevenueCatRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreFragment_MembersInjector implements MembersInjector<StoreFragment> {
  private final Provider<RevenueCatRepository> revenueCatRepositoryProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<PurchaseRefresher> purchaseRefresherProvider;

  public StoreFragment_MembersInjector(Provider<RevenueCatRepository> revenueCatRepositoryProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<PurchaseRefresher> purchaseRefresherProvider) {
    this.revenueCatRepositoryProvider = revenueCatRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.purchaseRefresherProvider = purchaseRefresherProvider;
  }

  public static MembersInjector<StoreFragment> create(
      Provider<RevenueCatRepository> revenueCatRepositoryProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<PurchaseRefresher> purchaseRefresherProvider) {
    return new StoreFragment_MembersInjector(revenueCatRepositoryProvider, currentUserProvider, purchaseRefresherProvider);
  }

  @Override
  public void injectMembers(StoreFragment instance) {
    // Fields are assigned in the order repository, current user, purchase refresher. Each provider
    // is read on every call, so a second injection may assign different objects if the providers
    // are unscoped.
    injectRevenueCatRepository(instance, revenueCatRepositoryProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectPurchaseRefresher(instance, purchaseRefresherProvider.get());
  }

  public static void injectRevenueCatRepository(StoreFragment instance,
      RevenueCatRepository revenueCatRepository) {
    instance.revenueCatRepository = revenueCatRepository;
  }

  public static void injectCurrentUser(StoreFragment instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectPurchaseRefresher(StoreFragment instance,
      PurchaseRefresher purchaseRefresher) {
    instance.purchaseRefresher = purchaseRefresher;
  }
}
