/*
 * Builds AccountDevicesViewModel instances for Dagger. The constructor and create() only store the
 * five providers, so nothing is resolved until get() runs. On each call, get() draws the context,
 * AuroraRepository, UserRepository and FeatureFlagManager and passes them to the constructor. It
 * then sets currentUser through AccountDevicesViewModel_MembersInjector before returning the
 * instance. The static newInstance builds from values that are already resolved, but it leaves out
 * the currentUser step.
 */
package com.evvatia.w.user.ui.devices;

import android.content.Context;

import com.evvatia.w.firebase.FeatureFlagManager;
import com.evvatia.w.repository.user.CurrentUser;
import com.evvatia.w.user.repository.AuroraRepository;
import com.evvatia.w.user.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDevicesViewModel_Factory implements Factory<AccountDevicesViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<AuroraRepository> auroraRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  /**
   * Not a constructor argument; it is read only after construction, in get().
   */
  private final Provider<CurrentUser> currentUserProvider;

  public AccountDevicesViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<AuroraRepository> auroraRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CurrentUser> currentUserProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.auroraRepositoryProvider = auroraRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public AccountDevicesViewModel get() {
    // Each call asks every provider again, so whether the four dependencies are shared between
    // instances depends on how each provider is scoped.
    AccountDevicesViewModel instance = newInstance(applicationContextProvider.get(), auroraRepositoryProvider.get(), userRepositoryProvider.get(), featureFlagManagerProvider.get());
    // Field injection happens after the constructor returns, so currentUser is not yet set while
    // the AccountDevicesViewModel constructor runs.
    AccountDevicesViewModel_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
    return instance;
  }

  public static AccountDevicesViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<AuroraRepository> auroraRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CurrentUser> currentUserProvider) {
    return new AccountDevicesViewModel_Factory(applicationContextProvider, auroraRepositoryProvider, userRepositoryProvider, featureFlagManagerProvider, currentUserProvider);
  }

  /**
   * Callers that use this directly must set currentUser themselves, for example with
   * AccountDevicesViewModel_MembersInjector.injectCurrentUser.
   */
  public static AccountDevicesViewModel newInstance(Context applicationContext,
      AuroraRepository auroraRepository, UserRepository userRepository,
      FeatureFlagManager featureFlagManager) {
    return new AccountDevicesViewModel(applicationContext, auroraRepository, userRepository, featureFlagManager);
  }
}
