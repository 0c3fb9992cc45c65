/*
 * Fills the injectable fields of an AllPacksActivity from three providers, which it reads again on
 * every injectMembers call. The superclass user repository goes through
 * BaseCompatActivity_MembersInjector. The purchase refresher and RevenueCat repository are set by
 * static helpers, which can also be called directly with values already in hand.
 */
package com.evvatia.w.store.allpacks;

import com.evvatia.w.activities.BaseCompatActivity_MembersInjector;
import com.evvatia.w.common.data.PurchaseRefresher;
import com.evvatia.w.revenuecat.RevenueCatRepository;
import com.evvatia.w.user.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AllPacksActivity_MembersInjector implements MembersInjector<AllPacksActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PurchaseRefresher> purchaseRefresherProvider;

  private final Provider<RevenueCatRepository> revenueCatRepositoryProvider;

  /**
   * The constructor only stores the providers, so no dependency is created until injectMembers
   * runs.
   */
  public AllPacksActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<PurchaseRefresher> purchaseRefresherProvider,
      Provider<RevenueCatRepository> revenueCatRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.purchaseRefresherProvider = purchaseRefresherProvider;
    this.revenueCatRepositoryProvider = revenueCatRepositoryProvider;
  }

  public static MembersInjector<AllPacksActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PurchaseRefresher> purchaseRefresherProvider,
      Provider<RevenueCatRepository> revenueCatRepositoryProvider) {
    return new AllPacksActivity_MembersInjector(userRepositoryProvider, purchaseRefresherProvider, revenueCatRepositoryProvider);
  }

  @Override
  public void injectMembers(AllPacksActivity instance) {
    // The superclass field is set first, then the refresher and then the repository. Each comes
    // from a fresh provider.get(), so whether these are shared objects depends on the bindings.
    BaseCompatActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    injectPurchaseRefresher(instance, purchaseRefresherProvider.get());
    injectRevenueCatRepository(instance, revenueCatRepositoryProvider.get());
  }

  /**
   * This is a direct field write, so the field must stay non-private and visible from this
   * package.
   */
  public static void injectPurchaseRefresher(AllPacksActivity instance,
      PurchaseRefresher purchaseRefresher) {
    instance.purchaseRefresher = purchaseRefresher;
  }

  public static void injectRevenueCatRepository(AllPacksActivity instance,
      RevenueCatRepository revenueCatRepository) {
    instance.revenueCatRepository = revenueCatRepository;
  }
}
