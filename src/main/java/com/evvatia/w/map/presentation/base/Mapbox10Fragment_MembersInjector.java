/*
 * Fills the currentUser field of a Mapbox10Fragment. injectMembers takes a CurrentUser from the
 * stored provider and hands it to the static injectCurrentUser, which writes it straight into the
 * field.
 */
package com.evvatia.w.map.presentation.base;

import com.evvatia.w.repository.user.CurrentUser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Mapbox10Fragment_MembersInjector implements MembersInjector<Mapbox10Fragment> {
  private final Provider<CurrentUser> currentUserProvider;

  public Mapbox10Fragment_MembersInjector(Provider<CurrentUser> currentUserProvider) {
    this.currentUserProvider = currentUserProvider;
  }

  public static MembersInjector<Mapbox10Fragment> create(
      Provider<CurrentUser> currentUserProvider) {
    return new Mapbox10Fragment_MembersInjector(currentUserProvider);
  }

  @Override
  public void injectMembers(Mapbox10Fragment instance) {
    // The provider is asked again on every injection, so injecting the same fragment twice reads
    // it twice and overwrites the field.
    injectCurrentUser(instance, currentUserProvider.get());
  }

  public static void injectCurrentUser(Mapbox10Fragment instance, CurrentUser currentUser) {
    // This direct write needs currentUser to be visible from this package.
    instance.currentUser = currentUser;
  }
}
