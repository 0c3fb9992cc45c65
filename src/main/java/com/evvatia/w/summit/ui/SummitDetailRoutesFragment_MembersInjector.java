/*
 * Sets the RevenueCatRepository field of a SummitDetailRoutesFragment. injectMembers asks the
 * single provider for a repository on each call and passes it to the static
 * injectRevenueCatRepository, which assigns it to the fragment. create builds the injector from
 * that provider.
 */
package com.evvatia.w.summit.ui;

import com.evvatia.w.revenuecat.RevenueCatRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummitDetailRoutesFragment_MembersInjector implements MembersInjector<SummitDetailRoutesFragment> {
  private final Provider<RevenueCatRepository> revenueCatRepositoryProvider;

  public SummitDetailRoutesFragment_MembersInjector(
      Provider<RevenueCatRepository> revenueCatRepositoryProvider) {
    this.revenueCatRepositoryProvider = revenueCatRepositoryProvider;
  }

  public static MembersInjector<SummitDetailRoutesFragment> create(
      Provider<RevenueCatRepository> revenueCatRepositoryProvider) {
    return new SummitDetailRoutesFragment_MembersInjector(revenueCatRepositoryProvider);
  }

  @Override
  public void injectMembers(SummitDetailRoutesFragment instance) {
    injectRevenueCatRepository(instance, revenueCatRepositoryProvider.get());
  }

  public static void injectRevenueCatRepository(SummitDetailRoutesFragment instance,
      RevenueCatRepository revenueCatRepository) {
    // The field is assigned directly, so it must be reachable from this package, and a later call
    // overwrites an earlier value.
    instance.revenueCatRepository = revenueCatRepository;
  }
}
