/*
 * Fills the injectable fields of an AuthDeviceRegistrationActivity from three providers. The user
 * repository is set through the BaseCompatActivity injector, while the current user and the
 * feature flag manager are assigned here directly. Each injectMembers call asks every provider for
 * a value, so a provider that builds new objects gives a fresh one each time.
 */
package com.evvatia.w.connection;

import com.evvatia.w.activities.BaseCompatActivity_MembersInjector;
import com.evvatia.w.firebase.FeatureFlagManager;
import com.evvatia.w.repository.user.CurrentUser;
import com.evvatia.w.user.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthDeviceRegistrationActivity_MembersInjector implements MembersInjector<AuthDeviceRegistrationActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public AuthDeviceRegistrationActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider, Provider<CurrentUser> currentUserProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static MembersInjector<AuthDeviceRegistrationActivity> create(
      Provider<UserRepository> userRepositoryProvider, Provider<CurrentUser> currentUserProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new AuthDeviceRegistrationActivity_MembersInjector(userRepositoryProvider, currentUserProvider, featureFlagManagerProvider);
  }

  @Override
  public void injectMembers(AuthDeviceRegistrationActivity instance) {
    // The base-class field is filled first, then this class's own two fields.
    BaseCompatActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
  }

  /**
   * These static setters let other code assign one field without building this injector; they
   * write the activity's field directly.
   */
  public static void injectCurrentUser(AuthDeviceRegistrationActivity instance,
      CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectFeatureFlagManager(AuthDeviceRegistrationActivity instance,
      FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }
}
