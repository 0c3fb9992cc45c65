/*
 * Fills an AllToposActivity's injected fields from two providers. injectMembers first sets the
 * user repository through the base activity's injector, then sets the purchase refresher through
 * this class's own static setter.
 */
package com.evvatia.w.store.alltopos;

import com.evvatia.w.activities.BaseCompatActivity_MembersInjector;
import com.evvatia.w.common.data.PurchaseRefresher;
import com.evvatia.w.user.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AllToposActivity_MembersInjector implements MembersInjector<AllToposActivity> {
  // Read once on each injectMembers call and handed to the base activity's setter.
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PurchaseRefresher> purchaseRefresherProvider;

  public AllToposActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<PurchaseRefresher> purchaseRefresherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.purchaseRefresherProvider = purchaseRefresherProvider;
  }

  // Only stores the two providers; nothing is fetched from them until injectMembers runs.
  public static MembersInjector<AllToposActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PurchaseRefresher> purchaseRefresherProvider) {
    return new AllToposActivity_MembersInjector(userRepositoryProvider, purchaseRefresherProvider);
  }

  @Override
  public void injectMembers(AllToposActivity instance) {
    // The inherited field is set before this class's own field. Each provider's get is called once
    // per injectMembers call, so the providers' scoping decides whether instances are shared.
    BaseCompatActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    injectPurchaseRefresher(instance, purchaseRefresherProvider.get());
  }

  // Assigns the field directly, so the field must be visible from this package. A null argument is
  // stored as it is.
  public static void injectPurchaseRefresher(AllToposActivity instance,
      PurchaseRefresher purchaseRefresher) {
    instance.purchaseRefresher = purchaseRefresher;
  }
}
