/*
 * Creates OutdoorActivityMultipleSelectionDialogViewModel instances for Dagger from two providers,
 * one for the outdoor activity repository and one for the current user. get() reads both providers
 * on each call and passes the results to newInstance. create() is the static entry point for
 * building the factory itself.
 */
package com.evvatia.w.user.outdooractivities.presentation;

import com.evvatia.w.repository.user.CurrentUser;
import com.evvatia.w.user.outdooractivities.data.OutdoorActivityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutdoorActivityMultipleSelectionDialogViewModel_Factory implements Factory<OutdoorActivityMultipleSelectionDialogViewModel> {
  private final Provider<OutdoorActivityRepository> repositoryProvider;

  private final Provider<CurrentUser> currentUserProvider;

  public OutdoorActivityMultipleSelectionDialogViewModel_Factory(
      Provider<OutdoorActivityRepository> repositoryProvider,
      Provider<CurrentUser> currentUserProvider) {
    this.repositoryProvider = repositoryProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public OutdoorActivityMultipleSelectionDialogViewModel get() {
    // Arguments are read in constructor order, repository first and then current user, and a new
    // view model is built on every call.
    return newInstance(repositoryProvider.get(), currentUserProvider.get());
  }

  public static OutdoorActivityMultipleSelectionDialogViewModel_Factory create(
      Provider<OutdoorActivityRepository> repositoryProvider,
      Provider<CurrentUser> currentUserProvider) {
    return new OutdoorActivityMultipleSelectionDialogViewModel_Factory(repositoryProvider, currentUserProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model without going through
   * providers.
   */
  public static OutdoorActivityMultipleSelectionDialogViewModel newInstance(
      OutdoorActivityRepository repository, CurrentUser currentUser) {
    return new OutdoorActivityMultipleSelectionDialogViewModel(repository, currentUser);
  }
}
