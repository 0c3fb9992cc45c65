/*
 * Builds CurrentUser objects for Dagger from a context, a RevenueCat repository and an API client.
 * The get method resolves all three providers on each call and hands them to newInstance, so each
 * call constructs a new CurrentUser.
 */
package com.evvatia.w.repository.user;

import android.content.Context;

import com.evvatia.w.comms.ApiClient;
import com.evvatia.w.revenuecat.RevenueCatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentUser_Factory implements Factory<CurrentUser> {
  private final Provider<Context> contextProvider;

  private final Provider<RevenueCatRepository> revenueCatRepositoryProvider;

  private final Provider<ApiClient> clientProvider;

  public CurrentUser_Factory(Provider<Context> contextProvider,
      Provider<RevenueCatRepository> revenueCatRepositoryProvider,
      Provider<ApiClient> clientProvider) {
    this.contextProvider = contextProvider;
    this.revenueCatRepositoryProvider = revenueCatRepositoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public CurrentUser get() {
    return newInstance(contextProvider.get(), revenueCatRepositoryProvider.get(), clientProvider.get());
  }

  public static CurrentUser_Factory create(Provider<Context> contextProvider,
      Provider<RevenueCatRepository> revenueCatRepositoryProvider,
      Provider<ApiClient> clientProvider) {
    return new CurrentUser_Factory(contextProvider, revenueCatRepositoryProvider, clientProvider);
  }

  /**
   * Static, so callers that already hold the three dependencies can build a CurrentUser without
   * providers. The argument order matches the CurrentUser constructor.
   */
  public static CurrentUser newInstance(Context context, RevenueCatRepository revenueCatRepository,
      ApiClient client) {
    return new CurrentUser(context, revenueCatRepository, client);
  }
}
