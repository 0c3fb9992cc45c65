/*
 * Fills an ItalianMapsStoreFragment's currentUser field. injectMembers takes one value from the
 * stored provider and hands it to the static setter.
 */
package com.evvatia.w.store.italianmaps.ui.italianmapsstore;

import com.evvatia.w.repository.user.CurrentUser;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ItalianMapsStoreFragment_MembersInjector implements MembersInjector<ItalianMapsStoreFragment> {
  private final Provider<CurrentUser> currentUserProvider;

  // Only stores the provider; no user is fetched until injectMembers runs.
  public ItalianMapsStoreFragment_MembersInjector(Provider<CurrentUser> currentUserProvider) {
    this.currentUserProvider = currentUserProvider;
  }

  public static MembersInjector<ItalianMapsStoreFragment> create(
      Provider<CurrentUser> currentUserProvider) {
    return new ItalianMapsStoreFragment_MembersInjector(currentUserProvider);
  }

  @Override
  public void injectMembers(ItalianMapsStoreFragment instance) {
    // The provider is queried once per call, so injecting the fragment again may store a different
    // CurrentUser.
    injectCurrentUser(instance, currentUserProvider.get());
  }

  // Assigns the field directly, so the field must be visible from this package. A null argument is
  // stored as it is.
  public static void injectCurrentUser(ItalianMapsStoreFragment instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }
}
