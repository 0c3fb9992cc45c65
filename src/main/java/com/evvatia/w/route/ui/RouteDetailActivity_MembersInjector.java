/*
 * Fills a RouteDetailActivity's fields from six providers, asking each for a value once per
 * injectMembers call. Fields declared higher up the class chain are set through the
 * BaseCompatActivity and BaseActivity injectors. The activity's own fields are then set through
 * the static helpers here. Two providers have the ObjectSingleton type: one feeds BaseActivity's
 * singleton field and the other feeds the activity's own.
 */
package com.evvatia.w.route.ui;

import com.evvatia.w.activities.BaseActivity_MembersInjector;
import com.evvatia.w.activities.BaseCompatActivity_MembersInjector;
import com.evvatia.w.common.data.PurchaseRefresher;
import com.evvatia.w.comms.ApiClient;
import com.evvatia.w.repository.user.CurrentUser;
import com.evvatia.w.shared.ObjectSingleton;
import com.evvatia.w.user.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RouteDetailActivity_MembersInjector implements MembersInjector<RouteDetailActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ApiClient> clientProvider;

  // Supplies the ObjectSingleton for the BaseActivity field. It is kept apart from
  // singletonProvider, which feeds RouteDetailActivity's own field of the same name.
  private final Provider<ObjectSingleton> baseSingletonProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<PurchaseRefresher> purchaseRefresherProvider;

  private final Provider<ObjectSingleton> singletonProvider;

  public RouteDetailActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<ApiClient> clientProvider, Provider<ObjectSingleton> baseSingletonProvider,
      Provider<CurrentUser> currentUserProvider, Provider<PurchaseRefresher> purchaseRefresherProvider,
      Provider<ObjectSingleton> singletonProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.clientProvider = clientProvider;
    this.baseSingletonProvider = baseSingletonProvider;
    this.currentUserProvider = currentUserProvider;
    this.purchaseRefresherProvider = purchaseRefresherProvider;
    this.singletonProvider = singletonProvider;
  }

  // Has the same effect as the constructor. Arguments are matched by position, so swapping the two
  // ObjectSingleton providers type-checks but sends each value to the other field.
  public static MembersInjector<RouteDetailActivity> create(
      Provider<UserRepository> userRepositoryProvider, Provider<ApiClient> clientProvider,
      Provider<ObjectSingleton> baseSingletonProvider, Provider<CurrentUser> currentUserProvider,
      Provider<PurchaseRefresher> purchaseRefresherProvider,
      Provider<ObjectSingleton> singletonProvider) {
    return new RouteDetailActivity_MembersInjector(userRepositoryProvider, clientProvider, baseSingletonProvider, currentUserProvider, purchaseRefresherProvider, singletonProvider);
  }

  @Override
  public void injectMembers(RouteDetailActivity instance) {
    // Superclass fields are set before the subclass fields: userRepository first, then client and
    // the base singleton, then the activity's own three.
    BaseCompatActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    BaseActivity_MembersInjector.injectClient(instance, clientProvider.get());
    BaseActivity_MembersInjector.injectSingleton(instance, baseSingletonProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectPurchaseRefresher(instance, purchaseRefresherProvider.get());
    // Whether this gets the same object as the base singleton depends only on how the two
    // providers are bound.
    injectSingleton(instance, singletonProvider.get());
  }

  // The static setters let a caller holding a ready value assign one field without any provider.
  public static void injectCurrentUser(RouteDetailActivity instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectPurchaseRefresher(RouteDetailActivity instance,
      PurchaseRefresher purchaseRefresher) {
    instance.purchaseRefresher = purchaseRefresher;
  }

  public static void injectSingleton(RouteDetailActivity instance, ObjectSingleton singleton) {
    instance.singleton = singleton;
  }
}
