/*
 * Dagger factory that builds a new IphigenieOfferViewModel on each get call, pulling a CurrentUser
 * from its provider at that moment.
 */
package com.evvatia.w.iphigenie_offer;

import com.evvatia.w.repository.user.CurrentUser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IphigenieOfferViewModel_Factory implements Factory<IphigenieOfferViewModel> {
  private final Provider<CurrentUser> currentUserProvider;

  public IphigenieOfferViewModel_Factory(Provider<CurrentUser> currentUserProvider) {
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public IphigenieOfferViewModel get() {
    return newInstance(currentUserProvider.get());
  }

  public static IphigenieOfferViewModel_Factory create(Provider<CurrentUser> currentUserProvider) {
    return new IphigenieOfferViewModel_Factory(currentUserProvider);
  }

  /**
   * Static path for callers that already hold a CurrentUser, bypassing the provider.
   */
  public static IphigenieOfferViewModel newInstance(CurrentUser currentUser) {
    return new IphigenieOfferViewModel(currentUser);
  }
}
