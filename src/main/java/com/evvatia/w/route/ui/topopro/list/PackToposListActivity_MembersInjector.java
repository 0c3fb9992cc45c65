/*
 * Fills the injectable fields of a PackToposListActivity from three providers, and reads each
 * provider again on every injectMembers call. The user repository is set through
 * BaseCompatActivity_MembersInjector because that field belongs to the superclass. The two fields
 * on this class are set by static helpers, which can also be called directly with values already
 * in hand.
 */
package com.evvatia.w.route.ui.topopro.list;

import com.evvatia.w.activities.BaseCompatActivity_MembersInjector;
import com.evvatia.w.common.data.PurchaseRefresher;
import com.evvatia.w.revenuecat.RevenueCatRepository;
import com.evvatia.w.user.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PackToposListActivity_MembersInjector implements MembersInjector<PackToposListActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RevenueCatRepository> revenueCatRepositoryProvider;

  private final Provider<PurchaseRefresher> purchaseRefresherProvider;

  /**
   * The constructor only stores the providers and resolves none of them, so building an injector
   * has no cost until injectMembers runs.
   */
  public PackToposListActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<RevenueCatRepository> revenueCatRepositoryProvider,
      Provider<PurchaseRefresher> purchaseRefresherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.revenueCatRepositoryProvider = revenueCatRepositoryProvider;
    this.purchaseRefresherProvider = purchaseRefresherProvider;
  }

  public static MembersInjector<PackToposListActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RevenueCatRepository> revenueCatRepositoryProvider,
      Provider<PurchaseRefresher> purchaseRefresherProvider) {
    return new PackToposListActivity_MembersInjector(userRepositoryProvider, revenueCatRepositoryProvider, purchaseRefresherProvider);
  }

  @Override
  public void injectMembers(PackToposListActivity instance) {
    // The superclass field is set first, then the subclass fields. Each value comes from a fresh
    // provider.get(), so whether instances share a repository or refresher depends on that
    // provider's binding.
    BaseCompatActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    injectRevenueCatRepository(instance, revenueCatRepositoryProvider.get());
    injectPurchaseRefresher(instance, purchaseRefresherProvider.get());
  }

  /**
   * This is a direct field write, so the field must stay non-private and visible from this
   * package, or this line stops compiling.
   */
  public static void injectRevenueCatRepository(PackToposListActivity instance,
      RevenueCatRepository revenueCatRepository) {
    instance.revenueCatRepository = revenueCatRepository;
  }

  public static void injectPurchaseRefresher(PackToposListActivity instance,
      PurchaseRefresher purchaseRefresher) {
    instance.purchaseRefresher = purchaseRefresher;
  }
}
