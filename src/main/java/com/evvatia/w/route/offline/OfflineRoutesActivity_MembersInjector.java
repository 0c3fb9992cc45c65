/*
 * Fills the injectable fields of OfflineRoutesActivity. injectMembers first sets userRepository
 * through BaseCompatActivity's static injector, then sets revenueCatRepository directly. Each call
 * pulls fresh values from both providers, so repeated injection replaces the earlier references.
 */
package com.evvatia.w.route.offline;

import com.evvatia.w.activities.BaseCompatActivity_MembersInjector;
import com.evvatia.w.revenuecat.RevenueCatRepository;
import com.evvatia.w.user.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineRoutesActivity_MembersInjector implements MembersInjector<OfflineRoutesActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RevenueCatRepository> revenueCatRepositoryProvider;

  public OfflineRoutesActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<RevenueCatRepository> revenueCatRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.revenueCatRepositoryProvider = revenueCatRepositoryProvider;
  }

  public static MembersInjector<OfflineRoutesActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RevenueCatRepository> revenueCatRepositoryProvider) {
    return new OfflineRoutesActivity_MembersInjector(userRepositoryProvider, revenueCatRepositoryProvider);
  }

  @Override
  public void injectMembers(OfflineRoutesActivity instance) {
    // The base class field is set first, then the subclass field, following the class hierarchy.
    BaseCompatActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    injectRevenueCatRepository(instance, revenueCatRepositoryProvider.get());
  }

  public static void injectRevenueCatRepository(OfflineRoutesActivity instance,
      RevenueCatRepository revenueCatRepository) {
    // A direct field write, which works only because revenueCatRepository is visible to this class
    // in the same package. A null argument is stored as is.
    instance.revenueCatRepository = revenueCatRepository;
  }
}
