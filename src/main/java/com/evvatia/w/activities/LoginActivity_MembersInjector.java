/*
 * Fills the dependency fields of a LoginActivity from six Dagger providers. The constructor or
 * create stores the providers, and injectMembers then takes one value from each and writes it into
 * the activity. The fields owned by the base activity classes are set first, through their own
 * injectors, and the three fields LoginActivity declares itself are set after them. The static
 * inject methods can also be called on their own to set a single field.
 */
package com.evvatia.w.activities;

import com.evvatia.w.comms.ApiClient;
import com.evvatia.w.filter.manager.GradeManager;
import com.evvatia.w.repository.user.CurrentUser;
import com.evvatia.w.revenuecat.RevenueCatRepository;
import com.evvatia.w.shared.ObjectSingleton;
import com.evvatia.w.user.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so every injectMembers call asks each provider again.
 * Whether that returns a new or a shared object depends on how each provider is bound.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ApiClient> clientProvider;

  private final Provider<ObjectSingleton> singletonProvider;

  private final Provider<GradeManager> gradeManagerProvider;

  private final Provider<RevenueCatRepository> revenueCatRepositoryProvider;

  private final Provider<CurrentUser> currentUserProvider;

  public LoginActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<ApiClient> clientProvider, Provider<ObjectSingleton> singletonProvider,
      Provider<GradeManager> gradeManagerProvider,
      Provider<RevenueCatRepository> revenueCatRepositoryProvider,
      Provider<CurrentUser> currentUserProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.clientProvider = clientProvider;
    this.singletonProvider = singletonProvider;
    this.gradeManagerProvider = gradeManagerProvider;
    this.revenueCatRepositoryProvider = revenueCatRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
  }

  /**
   * Static factory that does the same as the constructor and takes the providers in the same
   * order.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<UserRepository> userRepositoryProvider, Provider<ApiClient> clientProvider,
      Provider<ObjectSingleton> singletonProvider, Provider<GradeManager> gradeManagerProvider,
      Provider<RevenueCatRepository> revenueCatRepositoryProvider,
      Provider<CurrentUser> currentUserProvider) {
    return new LoginActivity_MembersInjector(userRepositoryProvider, clientProvider, singletonProvider, gradeManagerProvider, revenueCatRepositoryProvider, currentUserProvider);
  }

  /**
   * The order is the user repository for BaseCompatActivity, then client and singleton for
   * BaseActivity, then LoginActivity's own fields. If a provider throws, every field after it is
   * left unset.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    BaseCompatActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    BaseActivity_MembersInjector.injectClient(instance, clientProvider.get());
    BaseActivity_MembersInjector.injectSingleton(instance, singletonProvider.get());
    injectGradeManager(instance, gradeManagerProvider.get());
    injectRevenueCatRepository(instance, revenueCatRepositoryProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
  }

  /**
   * Static, like the other two setters below, so one field can be assigned without building an
   * injector. Each setter writes the value as given, including null.
   */
  public static void injectGradeManager(LoginActivity instance, GradeManager gradeManager) {
    instance.gradeManager = gradeManager;
  }

  public static void injectRevenueCatRepository(LoginActivity instance,
      RevenueCatRepository revenueCatRepository) {
    instance.revenueCatRepository = revenueCatRepository;
  }

  public static void injectCurrentUser(LoginActivity instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }
}
