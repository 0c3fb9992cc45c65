/*
 * Builds the CurrentUser from an Android Context, a RevenueCatRepository and an ApiClient, each
 * taken from its provider when get() runs, by calling EvvatiaModule.INSTANCE.provideCurrentUser. A
 * null result is turned into a NullPointerException.
 */
package com.evvatia.w.di;

import android.content.Context;

import com.evvatia.w.comms.ApiClient;
import com.evvatia.w.repository.user.CurrentUser;
import com.evvatia.w.revenuecat.RevenueCatRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EvvatiaModule_ProvideCurrentUserFactory implements Factory<CurrentUser> {
  private final Provider<Context> contextProvider;

  private final Provider<RevenueCatRepository> revenueCatRepositoryProvider;

  /**
   * Holding providers rather than instances means none of the three inputs is requested when this
   * factory is constructed.
   */
  private final Provider<ApiClient> apiClientProvider;

  public EvvatiaModule_ProvideCurrentUserFactory(Provider<Context> contextProvider,
      Provider<RevenueCatRepository> revenueCatRepositoryProvider,
      Provider<ApiClient> apiClientProvider) {
    this.contextProvider = contextProvider;
    this.revenueCatRepositoryProvider = revenueCatRepositoryProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public CurrentUser get() {
    // The inputs are read in parameter order, context first, and all three are read again on each
    // get().
    return provideCurrentUser(contextProvider.get(), revenueCatRepositoryProvider.get(), apiClientProvider.get());
  }

  public static EvvatiaModule_ProvideCurrentUserFactory create(Provider<Context> contextProvider,
      Provider<RevenueCatRepository> revenueCatRepositoryProvider,
      Provider<ApiClient> apiClientProvider) {
    return new EvvatiaModule_ProvideCurrentUserFactory(contextProvider, revenueCatRepositoryProvider, apiClientProvider);
  }

  public static CurrentUser provideCurrentUser(Context context, RevenueCatRepository revenueCatRepository,
      ApiClient apiClient) {
    // The static form lets a caller pass ready-made inputs.
    return Preconditions.checkNotNullFromProvides(EvvatiaModule.INSTANCE.provideCurrentUser(context, revenueCatRepository, apiClient));
  }
}
