/*
 * Sets the currentUser field of a GPXImportViewModel after it is constructed. injectMembers draws
 * a value from the provider on each call. The static injectCurrentUser assigns a given value
 * directly and is the path GPXImportViewModel_Factory uses.
 */
package com.evvatia.w.viewmodel;

import com.evvatia.w.repository.user.CurrentUser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GPXImportViewModel_MembersInjector implements MembersInjector<GPXImportViewModel> {
  private final Provider<CurrentUser> currentUserProvider;

  public GPXImportViewModel_MembersInjector(Provider<CurrentUser> currentUserProvider) {
    this.currentUserProvider = currentUserProvider;
  }

  public static MembersInjector<GPXImportViewModel> create(
      Provider<CurrentUser> currentUserProvider) {
    return new GPXImportViewModel_MembersInjector(currentUserProvider);
  }

  @Override
  public void injectMembers(GPXImportViewModel instance) {
    injectCurrentUser(instance, currentUserProvider.get());
  }

  public static void injectCurrentUser(GPXImportViewModel instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }
}
