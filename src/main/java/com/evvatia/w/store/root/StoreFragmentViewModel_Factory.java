/*
 * Creates StoreFragmentViewModel instances by reading a RouteRepository from its provider on each
 * get() call. It passes that repository to the view model constructor, so each call returns a new
 * view model.
 */
package com.evvatia.w.store.root;

import com.evvatia.w.route.data.RouteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreFragmentViewModel_Factory implements Factory<StoreFragmentViewModel> {
  private final Provider<RouteRepository> routeRepositoryProvider;

  public StoreFragmentViewModel_Factory(Provider<RouteRepository> routeRepositoryProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  @Override
  public StoreFragmentViewModel get() {
    return newInstance(routeRepositoryProvider.get());
  }

  public static StoreFragmentViewModel_Factory create(
      Provider<RouteRepository> routeRepositoryProvider) {
    return new StoreFragmentViewModel_Factory(routeRepositoryProvider);
  }

  /**
   * Builds the view model from a repository the caller already has, bypassing the provider.
   */
  public static StoreFragmentViewModel newInstance(RouteRepository routeRepository) {
    return new StoreFragmentViewModel(routeRepository);
  }
}
