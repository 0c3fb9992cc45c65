/*
 * Sets the currentUser field of a TrackViewViewModel after it is constructed. injectMembers draws
 * a value from the provider on each call. The static injectCurrentUser assigns a given value
 * directly and is the path TrackViewViewModel_Factory uses.
 */
package com.evvatia.w.viewmodel;

import com.evvatia.w.repository.user.CurrentUser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackViewViewModel_MembersInjector implements MembersInjector<TrackViewViewModel> {
  private final Provider<CurrentUser> currentUserProvider;

  public TrackViewViewModel_MembersInjector(Provider<CurrentUser> currentUserProvider) {
    this.currentUserProvider = currentUserProvider;
  }

  public static MembersInjector<TrackViewViewModel> create(
      Provider<CurrentUser> currentUserProvider) {
    return new TrackViewViewModel_MembersInjector(currentUserProvider);
  }

  @Override
  public void injectMembers(TrackViewViewModel instance) {
    injectCurrentUser(instance, currentUserProvider.get());
  }

  public static void injectCurrentUser(TrackViewViewModel instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }
}
