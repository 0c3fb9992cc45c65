/*
 * Fills the injected fields of an AppSettingsActivity from three providers. injectMembers first
 * sets the user repository inherited from BaseCompatActivity, through that class's injector. It
 * then sets the RevenueCat and Aurora repositories through the static helpers here, which assign
 * the package-private fields directly.
 */
package com.evvatia.w.user.ui;

import com.evvatia.w.activities.BaseCompatActivity_MembersInjector;
import com.evvatia.w.revenuecat.RevenueCatRepository;
import com.evvatia.w.user.repository.AuroraRepository;
import com.evvatia.w.user.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppSettingsActivity_MembersInjector implements MembersInjector<AppSettingsActivity> {
  /**
   * Feeds the field that BaseCompatActivity declares, not one declared in AppSettingsActivity.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RevenueCatRepository> revenueCatRepositoryProvider;

  private final Provider<AuroraRepository> auroraRepositoryProvider;

  public AppSettingsActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<RevenueCatRepository> revenueCatRepositoryProvider,
      Provider<AuroraRepository> auroraRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.revenueCatRepositoryProvider = revenueCatRepositoryProvider;
    this.auroraRepositoryProvider = auroraRepositoryProvider;
  }

  public static MembersInjector<AppSettingsActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RevenueCatRepository> revenueCatRepositoryProvider,
      Provider<AuroraRepository> auroraRepositoryProvider) {
    return new AppSettingsActivity_MembersInjector(userRepositoryProvider, revenueCatRepositoryProvider, auroraRepositoryProvider);
  }

  @Override
  public void injectMembers(AppSettingsActivity instance) {
    // Each provider is queried once per injectMembers call, so each injection receives whatever
    // instance the provider returns at that moment.
    BaseCompatActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    injectRevenueCatRepository(instance, revenueCatRepositoryProvider.get());
    injectAuroraRepository(instance, auroraRepositoryProvider.get());
  }

  /**
   * Public and static, so other injection code can set this field without a MembersInjector
   * instance. This works only because the field has package access.
   */
  public static void injectRevenueCatRepository(AppSettingsActivity instance,
      RevenueCatRepository revenueCatRepository) {
    instance.revenueCatRepository = revenueCatRepository;
  }

  public static void injectAuroraRepository(AppSettingsActivity instance,
      AuroraRepository auroraRepository) {
    instance.auroraRepository = auroraRepository;
  }
}
