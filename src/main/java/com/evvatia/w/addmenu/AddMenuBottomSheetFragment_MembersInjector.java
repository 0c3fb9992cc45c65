/*
 * Fills the fragment's currentUser field from a provider. create only wraps the provider, and each
 * injectMembers call asks it for a CurrentUser and hands the result to injectCurrentUser.
 */
package com.evvatia.w.addmenu;

import com.evvatia.w.repository.user.CurrentUser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddMenuBottomSheetFragment_MembersInjector implements MembersInjector<AddMenuBottomSheetFragment> {
  private final Provider<CurrentUser> currentUserProvider;

  public AddMenuBottomSheetFragment_MembersInjector(Provider<CurrentUser> currentUserProvider) {
    this.currentUserProvider = currentUserProvider;
  }

  public static MembersInjector<AddMenuBottomSheetFragment> create(
      Provider<CurrentUser> currentUserProvider) {
    return new AddMenuBottomSheetFragment_MembersInjector(currentUserProvider);
  }

  @Override
  public void injectMembers(AddMenuBottomSheetFragment instance) {
    injectCurrentUser(instance, currentUserProvider.get());
  }

  /**
   * Writes the field directly, so the field must be reachable from this package.
   */
  public static void injectCurrentUser(AddMenuBottomSheetFragment instance,
      CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }
}
