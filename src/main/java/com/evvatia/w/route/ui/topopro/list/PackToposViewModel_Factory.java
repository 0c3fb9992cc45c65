/*
 * Builds PackToposViewModel instances, reading a RouteRepository from its provider each time get()
 * runs. create() wraps a provider and resolves nothing. newInstance() skips providers entirely and
 * builds the view model straight from a repository the caller already holds.
 */
package com.evvatia.w.route.ui.topopro.list;

import com.evvatia.w.route.data.RouteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PackToposViewModel_Factory implements Factory<PackToposViewModel> {
  private final Provider<RouteRepository> routeRepositoryProvider;

  public PackToposViewModel_Factory(Provider<RouteRepository> routeRepositoryProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  @Override
  public PackToposViewModel get() {
    // The provider is read here rather than in the constructor, so each view model gets whatever
    // the binding yields at that moment.
    return newInstance(routeRepositoryProvider.get());
  }

  public static PackToposViewModel_Factory create(
      Provider<RouteRepository> routeRepositoryProvider) {
    return new PackToposViewModel_Factory(routeRepositoryProvider);
  }

  public static PackToposViewModel newInstance(RouteRepository routeRepository) {
    return new PackToposViewModel(routeRepository);
  }
}
