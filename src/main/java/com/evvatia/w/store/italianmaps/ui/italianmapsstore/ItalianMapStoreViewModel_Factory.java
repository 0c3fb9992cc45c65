/*
 * Builds ItalianMapStoreViewModel instances. get takes a RevenueCat repository and the current
 * user from their providers and passes them, in that order, to newInstance, which calls the
 * constructor.
 */
package com.evvatia.w.store.italianmaps.ui.italianmapsstore;

import com.evvatia.w.repository.user.CurrentUser;
import com.evvatia.w.revenuecat.RevenueCatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ItalianMapStoreViewModel_Factory implements Factory<ItalianMapStoreViewModel> {
  private final Provider<RevenueCatRepository> revenueCatRepositoryProvider;

  // Asked again on every get, so each view model receives whatever CurrentUser this provider
  // returns at that moment.
  private final Provider<CurrentUser> currentUserProvider;

  public ItalianMapStoreViewModel_Factory(
      Provider<RevenueCatRepository> revenueCatRepositoryProvider,
      Provider<CurrentUser> currentUserProvider) {
    this.revenueCatRepositoryProvider = revenueCatRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public ItalianMapStoreViewModel get() {
    // Each call builds a new view model, and both providers are queried again each time.
    return newInstance(revenueCatRepositoryProvider.get(), currentUserProvider.get());
  }

  // Only wraps the providers; nothing is fetched until get is called.
  public static ItalianMapStoreViewModel_Factory create(
      Provider<RevenueCatRepository> revenueCatRepositoryProvider,
      Provider<CurrentUser> currentUserProvider) {
    return new ItalianMapStoreViewModel_Factory(revenueCatRepositoryProvider, currentUserProvider);
  }

  // Can be called directly when the repository and the user are already at hand, without going
  // through the providers.
  public static ItalianMapStoreViewModel newInstance(
      RevenueCatRepository revenueCatRepository, CurrentUser currentUser) {
    return new ItalianMapStoreViewModel(revenueCatRepository, currentUser);
  }
}
