/*
 * Builds AllToposViewModel instances. get pulls a route repository and a RevenueCat repository
 * from their providers and passes them, in that order, to newInstance, which calls the view
 * model's constructor.
 */
package com.evvatia.w.store.alltopos;

import com.evvatia.w.revenuecat.RevenueCatRepository;
import com.evvatia.w.route.data.RouteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AllToposViewModel_Factory implements Factory<AllToposViewModel> {
  // Asked again on every get, so it decides whether the route repository is shared between view
  // models.
  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<RevenueCatRepository> revenueCatRepositoryProvider;

  public AllToposViewModel_Factory(Provider<RouteRepository> routeRepositoryProvider,
      Provider<RevenueCatRepository> revenueCatRepositoryProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.revenueCatRepositoryProvider = revenueCatRepositoryProvider;
  }

  @Override
  public AllToposViewModel get() {
    // Each call builds a new view model, and both providers are queried again each time.
    return newInstance(routeRepositoryProvider.get(), revenueCatRepositoryProvider.get());
  }

  // Only wraps the providers; no repository is fetched until get is called.
  public static AllToposViewModel_Factory create(Provider<RouteRepository> routeRepositoryProvider,
      Provider<RevenueCatRepository> revenueCatRepositoryProvider) {
    return new AllToposViewModel_Factory(routeRepositoryProvider, revenueCatRepositoryProvider);
  }

  // Can be called directly when both repositories are already at hand, without going through the
  // providers.
  public static AllToposViewModel newInstance(RouteRepository routeRepository,
      RevenueCatRepository revenueCatRepository) {
    return new AllToposViewModel(routeRepository, revenueCatRepository);
  }
}
