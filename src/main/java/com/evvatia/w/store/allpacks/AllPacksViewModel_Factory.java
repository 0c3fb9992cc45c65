/*
 * Builds AllPacksViewModel instances, reading a RouteRepository from its provider each time get()
 * runs. create() wraps a provider without resolving it. newInstance() skips providers and builds
 * the view model straight from a repository the caller already holds.
 */
package com.evvatia.w.store.allpacks;

import com.evvatia.w.route.data.RouteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AllPacksViewModel_Factory implements Factory<AllPacksViewModel> {
  private final Provider<RouteRepository> routeRepositoryProvider;

  public AllPacksViewModel_Factory(Provider<RouteRepository> routeRepositoryProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  @Override
  public AllPacksViewModel get() {
    // The provider is read here rather than at construction, so each view model gets whatever the
    // binding yields when it is created.
    return newInstance(routeRepositoryProvider.get());
  }

  public static AllPacksViewModel_Factory create(
      Provider<RouteRepository> routeRepositoryProvider) {
    return new AllPacksViewModel_Factory(routeRepositoryProvider);
  }

  public static AllPacksViewModel newInstance(RouteRepository routeRepository) {
    return new AllPacksViewModel(routeRepository);
  }
}
