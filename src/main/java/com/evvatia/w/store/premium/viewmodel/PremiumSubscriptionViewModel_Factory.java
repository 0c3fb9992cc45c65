/*
 * Creates PremiumSubscriptionViewModel instances from four providers: RevenueCat repository,
 * notification helper, current user and application context. The constructor only stores the
 * providers. Each get() call reads every provider once and passes the four values, in that fixed
 * order, to newInstance. newInstance calls the view model constructor, so every call yields a new
 * view model. The static create and newInstance methods let callers build the factory or the view
 * model without going through the constructor or the providers.
 */
package com.evvatia.w.store.premium.viewmodel;

import android.content.Context;

import com.evvatia.w.repository.user.CurrentUser;
import com.evvatia.w.revenuecat.RevenueCatRepository;
import com.evvatia.w.store.premium.notification.NotificationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumSubscriptionViewModel_Factory implements Factory<PremiumSubscriptionViewModel> {
  private final Provider<RevenueCatRepository> revenueCatRepositoryProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<Context> applicationContextProvider;

  public PremiumSubscriptionViewModel_Factory(
      Provider<RevenueCatRepository> revenueCatRepositoryProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<Context> applicationContextProvider) {
    this.revenueCatRepositoryProvider = revenueCatRepositoryProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.currentUserProvider = currentUserProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public PremiumSubscriptionViewModel get() {
    // Argument order must match the PremiumSubscriptionViewModel constructor: repository, helper,
    // user, context.
    return newInstance(revenueCatRepositoryProvider.get(), notificationHelperProvider.get(), currentUserProvider.get(), applicationContextProvider.get());
  }

  public static PremiumSubscriptionViewModel_Factory create(
      Provider<RevenueCatRepository> revenueCatRepositoryProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<Context> applicationContextProvider) {
    return new PremiumSubscriptionViewModel_Factory(revenueCatRepositoryProvider, notificationHelperProvider, currentUserProvider, applicationContextProvider);
  }

  /**
   * Builds the view model directly from values that are already resolved.
   */
  public static PremiumSubscriptionViewModel newInstance(
      RevenueCatRepository revenueCatRepository, NotificationHelper notificationHelper,
      CurrentUser currentUser, Context applicationContext) {
    return new PremiumSubscriptionViewModel(revenueCatRepository, notificationHelper, currentUser, applicationContext);
  }
}
