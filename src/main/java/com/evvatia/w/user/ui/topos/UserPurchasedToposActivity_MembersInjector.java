/*
 * Fills the injectable fields of a UserPurchasedToposActivity from two providers. injectMembers
 * asks each provider for one value. It assigns the user repository through the base activity's
 * injector and the RevenueCat repository through this class's own static helper.
 */
package com.evvatia.w.user.ui.topos;

import com.evvatia.w.activities.BaseCompatActivity_MembersInjector;
import com.evvatia.w.revenuecat.RevenueCatRepository;
import com.evvatia.w.user.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPurchasedToposActivity_MembersInjector implements MembersInjector<UserPurchasedToposActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RevenueCatRepository> revenueCatRepositoryProvider;

  public UserPurchasedToposActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RevenueCatRepository> revenueCatRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.revenueCatRepositoryProvider = revenueCatRepositoryProvider;
  }

  public static MembersInjector<UserPurchasedToposActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RevenueCatRepository> revenueCatRepositoryProvider) {
    return new UserPurchasedToposActivity_MembersInjector(userRepositoryProvider, revenueCatRepositoryProvider);
  }

  @Override
  public void injectMembers(UserPurchasedToposActivity instance) {
    // The user repository is set through BaseCompatActivity_MembersInjector's static helper, and
    // the RevenueCat field is set just below.
    BaseCompatActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    injectRevenueCatRepository(instance, revenueCatRepositoryProvider.get());
  }

  public static void injectRevenueCatRepository(UserPurchasedToposActivity instance,
      RevenueCatRepository revenueCatRepository) {
    // This is a direct field write from another class, so revenueCatRepository cannot be private
    // in UserPurchasedToposActivity or this will not compile.
    instance.revenueCatRepository = revenueCatRepository;
  }
}
