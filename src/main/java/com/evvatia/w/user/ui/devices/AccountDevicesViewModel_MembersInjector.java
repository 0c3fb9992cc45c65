/*
 * Sets AccountDevicesViewModel.currentUser after the object is built. injectMembers draws from the
 * stored provider on every call. The static injectCurrentUser lets
 * AccountDevicesViewModel_Factory.get set the field directly without building an injector.
 */
package com.evvatia.w.user.ui.devices;

import com.evvatia.w.repository.user.CurrentUser;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @see AccountDevicesViewModel#currentUser property injection.
 */
public final class AccountDevicesViewModel_MembersInjector implements MembersInjector<AccountDevicesViewModel> {
  private final Provider<CurrentUser> currentUserProvider;

  public AccountDevicesViewModel_MembersInjector(Provider<CurrentUser> currentUserProvider) {
    this.currentUserProvider = currentUserProvider;
  }

  public static MembersInjector<AccountDevicesViewModel> create(
      Provider<CurrentUser> currentUserProvider) {
    return new AccountDevicesViewModel_MembersInjector(currentUserProvider);
  }

  @Override
  public void injectMembers(AccountDevicesViewModel instance) {
    injectCurrentUser(instance, currentUserProvider.get());
  }

  public static void injectCurrentUser(AccountDevicesViewModel instance, CurrentUser currentUser) {
    // Writes the field directly, so currentUser must stay visible to this package.
    instance.currentUser = currentUser;
  }
}
