/*
 * Fills the injected fields of a TopoPurchaseActivity from six providers. The constructor or
 * create stores them, and injectMembers calls get() on each in turn. The user repository, client
 * and singleton go to the base-class injectors; the current user, RevenueCat repository and
 * purchase refresher go to the static setters below. Unlike the pack purchase injector, it takes a
 * single ApiClient provider, used only for the base-class client.
 */
package com.evvatia.w.purchase.ui;

import com.evvatia.w.activities.BaseActivity_MembersInjector;
import com.evvatia.w.activities.BaseCompatActivity_MembersInjector;
import com.evvatia.w.common.data.PurchaseRefresher;
import com.evvatia.w.comms.ApiClient;
import com.evvatia.w.repository.user.CurrentUser;
import com.evvatia.w.revenuecat.RevenueCatRepository;
import com.evvatia.w.shared.ObjectSingleton;
import com.evvatia.w.user.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopoPurchaseActivity_MembersInjector implements MembersInjector<TopoPurchaseActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ApiClient> clientProvider;

  private final Provider<ObjectSingleton> singletonProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<RevenueCatRepository> revenueCatRepositoryProvider;

  private final Provider<PurchaseRefresher> purchaseRefresherProvider;

  public TopoPurchaseActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<ApiClient> clientProvider, Provider<ObjectSingleton> singletonProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<RevenueCatRepository> revenueCatRepositoryProvider,
      Provider<PurchaseRefresher> purchaseRefresherProvider) {
    // Providers are stored rather than resolved, so no dependency is obtained until injectMembers
    // runs.
    this.userRepositoryProvider = userRepositoryProvider;
    this.clientProvider = clientProvider;
    this.singletonProvider = singletonProvider;
    this.currentUserProvider = currentUserProvider;
    this.revenueCatRepositoryProvider = revenueCatRepositoryProvider;
    this.purchaseRefresherProvider = purchaseRefresherProvider;
  }

  /**
   * Returns a new injector on each call; the arguments keep the constructor's order.
   */
  public static MembersInjector<TopoPurchaseActivity> create(
      Provider<UserRepository> userRepositoryProvider, Provider<ApiClient> clientProvider,
      Provider<ObjectSingleton> singletonProvider, Provider<CurrentUser> currentUserProvider,
      Provider<RevenueCatRepository> revenueCatRepositoryProvider,
      Provider<PurchaseRefresher> purchaseRefresherProvider) {
    return new TopoPurchaseActivity_MembersInjector(userRepositoryProvider, clientProvider, singletonProvider, currentUserProvider, revenueCatRepositoryProvider, purchaseRefresherProvider);
  }

  @Override
  public void injectMembers(TopoPurchaseActivity instance) {
    // Base-class fields are set first, then the activity's own; each get() runs once per
    // injectMembers call.
    BaseCompatActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    BaseActivity_MembersInjector.injectClient(instance, clientProvider.get());
    BaseActivity_MembersInjector.injectSingleton(instance, singletonProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectRevenueCatRepository(instance, revenueCatRepositoryProvider.get());
    // No ApiClient step follows, so the only client this injector sets is the base-class one
    // above.
    injectPurchaseRefresher(instance, purchaseRefresherProvider.get());
  }

  /**
   * Static setters write package-visible fields directly and check nothing, so any value passed,
   * including null, is stored as given.
   */
  public static void injectCurrentUser(TopoPurchaseActivity instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectRevenueCatRepository(TopoPurchaseActivity instance,
      RevenueCatRepository revenueCatRepository) {
    instance.revenueCatRepository = revenueCatRepository;
  }

  public static void injectPurchaseRefresher(TopoPurchaseActivity instance,
      PurchaseRefresher purchaseRefresher) {
    instance.purchaseRefresher = purchaseRefresher;
  }
}
