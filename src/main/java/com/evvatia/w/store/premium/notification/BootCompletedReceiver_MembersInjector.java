/*
 * Fills the billingRepository and notificationHelper fields of an existing BootCompletedReceiver
 * from two providers. The receiver is not constructed here. injectMembers pulls one value from
 * each provider and hands it to a static setter, which writes the field directly. Those fields are
 * set only once injectMembers or a setter has run on the instance.
 */
package com.evvatia.w.store.premium.notification;

import com.evvatia.w.store.premium.BillingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootCompletedReceiver_MembersInjector implements MembersInjector<BootCompletedReceiver> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  public BootCompletedReceiver_MembersInjector(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.notificationHelperProvider = notificationHelperProvider;
  }

  public static MembersInjector<BootCompletedReceiver> create(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    return new BootCompletedReceiver_MembersInjector(billingRepositoryProvider, notificationHelperProvider);
  }

  @Override
  public void injectMembers(BootCompletedReceiver instance) {
    // Billing repository is assigned before the notification helper, and each call pulls fresh
    // values from both providers.
    injectBillingRepository(instance, billingRepositoryProvider.get());
    injectNotificationHelper(instance, notificationHelperProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so the field must be reachable from this
   * package.
   */
  public static void injectBillingRepository(BootCompletedReceiver instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }

  public static void injectNotificationHelper(BootCompletedReceiver instance,
      NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }
}
