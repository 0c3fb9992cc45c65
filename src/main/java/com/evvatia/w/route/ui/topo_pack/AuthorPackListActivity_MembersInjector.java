/*
 * Fills an AuthorPackListActivity's fields from three providers. userRepository is set through
 * BaseCompatActivity_MembersInjector, and purchaseRefresher and revenueCatRepository through the
 * setters here. No BaseActivity injector is called, so, unlike the route detail activity, no
 * client or base singleton field is set. Each provider is asked once per injectMembers call.
 */
package com.evvatia.w.route.ui.topo_pack;

import com.evvatia.w.activities.BaseCompatActivity_MembersInjector;
import com.evvatia.w.common.data.PurchaseRefresher;
import com.evvatia.w.revenuecat.RevenueCatRepository;
import com.evvatia.w.user.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthorPackListActivity_MembersInjector implements MembersInjector<AuthorPackListActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PurchaseRefresher> purchaseRefresherProvider;

  private final Provider<RevenueCatRepository> revenueCatRepositoryProvider;

  public AuthorPackListActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<PurchaseRefresher> purchaseRefresherProvider,
      Provider<RevenueCatRepository> revenueCatRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.purchaseRefresherProvider = purchaseRefresherProvider;
    this.revenueCatRepositoryProvider = revenueCatRepositoryProvider;
  }

  // Takes the same arguments in the same order as the constructor and only forwards them.
  public static MembersInjector<AuthorPackListActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PurchaseRefresher> purchaseRefresherProvider,
      Provider<RevenueCatRepository> revenueCatRepositoryProvider) {
    return new AuthorPackListActivity_MembersInjector(userRepositoryProvider, purchaseRefresherProvider, revenueCatRepositoryProvider);
  }

  @Override
  public void injectMembers(AuthorPackListActivity instance) {
    // The superclass field is set first, then the two fields the activity declares itself.
    BaseCompatActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    injectPurchaseRefresher(instance, purchaseRefresherProvider.get());
    injectRevenueCatRepository(instance, revenueCatRepositoryProvider.get());
  }

  public static void injectPurchaseRefresher(AuthorPackListActivity instance,
      PurchaseRefresher purchaseRefresher) {
    instance.purchaseRefresher = purchaseRefresher;
  }

  // Assigns the field directly, so a caller holding an existing repository can skip the provider.
  public static void injectRevenueCatRepository(AuthorPackListActivity instance,
      RevenueCatRepository revenueCatRepository) {
    instance.revenueCatRepository = revenueCatRepository;
  }
}
