/*
 * Fills the injected fields of a PackPurchaseActivity from seven providers. The constructor or
 * create stores the providers, and injectMembers asks each one for a value and hands it to a
 * setter. The three fields held by the base activity classes go through those classes' own
 * injectors, and the activity's four fields go through the static setters here. Two separate
 * ApiClient providers are kept: clientProvider feeds the base-class client and clientProvider2
 * feeds the activity's own client field, so the two fields may receive different instances or the
 * same one, depending on how each provider is bound.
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

public final class PackPurchaseActivity_MembersInjector implements MembersInjector<PackPurchaseActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ApiClient> clientProvider;

  private final Provider<ObjectSingleton> singletonProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<RevenueCatRepository> revenueCatRepositoryProvider;

  private final Provider<PurchaseRefresher> purchaseRefresherProvider;

  /**
   * Separate from clientProvider: it supplies PackPurchaseActivity.client, while clientProvider
   * supplies the field set by BaseActivity_MembersInjector.
   */
  private final Provider<ApiClient> clientProvider2;

  public PackPurchaseActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<ApiClient> clientProvider, Provider<ObjectSingleton> singletonProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<RevenueCatRepository> revenueCatRepositoryProvider,
      Provider<PurchaseRefresher> purchaseRefresherProvider, Provider<ApiClient> clientProvider2) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.clientProvider = clientProvider;
    this.singletonProvider = singletonProvider;
    this.currentUserProvider = currentUserProvider;
    this.revenueCatRepositoryProvider = revenueCatRepositoryProvider;
    this.purchaseRefresherProvider = purchaseRefresherProvider;
    this.clientProvider2 = clientProvider2;
  }

  public static MembersInjector<PackPurchaseActivity> create(
      Provider<UserRepository> userRepositoryProvider, Provider<ApiClient> clientProvider,
      Provider<ObjectSingleton> singletonProvider, Provider<CurrentUser> currentUserProvider,
      Provider<RevenueCatRepository> revenueCatRepositoryProvider,
      Provider<PurchaseRefresher> purchaseRefresherProvider, Provider<ApiClient> clientProvider2) {
    return new PackPurchaseActivity_MembersInjector(userRepositoryProvider, clientProvider, singletonProvider, currentUserProvider, revenueCatRepositoryProvider, purchaseRefresherProvider, clientProvider2);
  }

  @Override
  public void injectMembers(PackPurchaseActivity instance) {
    // Each get() runs here, once per injected activity, in this order: base-class fields first,
    // then the activity's own fields.
    BaseCompatActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    BaseActivity_MembersInjector.injectClient(instance, clientProvider.get());
    BaseActivity_MembersInjector.injectSingleton(instance, singletonProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectRevenueCatRepository(instance, revenueCatRepositoryProvider.get());
    injectPurchaseRefresher(instance, purchaseRefresherProvider.get());
    // Sets the subclass's own client field; the base-class client was set above from a different
    // provider.
    injectClient(instance, clientProvider2.get());
  }

  public static void injectCurrentUser(PackPurchaseActivity instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectRevenueCatRepository(PackPurchaseActivity instance,
      RevenueCatRepository revenueCatRepository) {
    instance.revenueCatRepository = revenueCatRepository;
  }

  public static void injectPurchaseRefresher(PackPurchaseActivity instance,
      PurchaseRefresher purchaseRefresher) {
    instance.purchaseRefresher = purchaseRefresher;
  }

  /**
   * Static, so it can be called without an injector instance; it writes the field directly, which
   * needs the field to be visible within this package.
   */
  public static void injectClient(PackPurchaseActivity instance, ApiClient client) {
    instance.client = client;
  }
}
