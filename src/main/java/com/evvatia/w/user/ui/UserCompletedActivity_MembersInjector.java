/*
 * Fills a UserCompletedActivity's injected fields from six providers in a fixed order. The user
 * repository, client and base singleton go through the base activities' injectors, then the
 * activity's own singleton, current user and CompletedRepository are set here. Each provider's
 * get() runs during injectMembers, so the activity receives whatever instances the bindings hand
 * out at that moment.
 */
package com.evvatia.w.user.ui;

import com.evvatia.w.activities.BaseActivity_MembersInjector;
import com.evvatia.w.activities.BaseCompatActivity_MembersInjector;
import com.evvatia.w.comms.ApiClient;
import com.evvatia.w.outing.CompletedRepository;
import com.evvatia.w.repository.user.CurrentUser;
import com.evvatia.w.shared.ObjectSingleton;
import com.evvatia.w.user.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCompletedActivity_MembersInjector implements MembersInjector<UserCompletedActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ApiClient> clientProvider;

  /**
   * Feeds the base activity's singleton field, while singletonProvider feeds the activity's own
   * field; the two ObjectSingleton providers are asked separately.
   */
  private final Provider<ObjectSingleton> baseSingletonProvider;

  private final Provider<ObjectSingleton> singletonProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<CompletedRepository> completedRepositoryProvider;

  public UserCompletedActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<ApiClient> clientProvider, Provider<ObjectSingleton> baseSingletonProvider,
      Provider<ObjectSingleton> singletonProvider, Provider<CurrentUser> currentUserProvider,
      Provider<CompletedRepository> completedRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.clientProvider = clientProvider;
    this.baseSingletonProvider = baseSingletonProvider;
    this.singletonProvider = singletonProvider;
    this.currentUserProvider = currentUserProvider;
    this.completedRepositoryProvider = completedRepositoryProvider;
  }

  public static MembersInjector<UserCompletedActivity> create(
      Provider<UserRepository> userRepositoryProvider, Provider<ApiClient> clientProvider,
      Provider<ObjectSingleton> baseSingletonProvider, Provider<ObjectSingleton> singletonProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<CompletedRepository> completedRepositoryProvider) {
    return new UserCompletedActivity_MembersInjector(userRepositoryProvider, clientProvider, baseSingletonProvider, singletonProvider, currentUserProvider, completedRepositoryProvider);
  }

  @Override
  public void injectMembers(UserCompletedActivity instance) {
    // Inherited fields are set first through the base injectors' static setters, then the three
    // fields this activity declares.
    BaseCompatActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    BaseActivity_MembersInjector.injectClient(instance, clientProvider.get());
    BaseActivity_MembersInjector.injectSingleton(instance, baseSingletonProvider.get());
    injectSingleton(instance, singletonProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectCompletedRepository(instance, completedRepositoryProvider.get());
  }

  /**
   * Each static setter writes its field directly, so the field must be visible in this package,
   * and callers need no injector instance.
   */
  public static void injectSingleton(UserCompletedActivity instance, ObjectSingleton singleton) {
    instance.singleton = singleton;
  }

  public static void injectCurrentUser(UserCompletedActivity instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectCompletedRepository(UserCompletedActivity instance,
      CompletedRepository completedRepository) {
    instance.completedRepository = completedRepository;
  }
}
