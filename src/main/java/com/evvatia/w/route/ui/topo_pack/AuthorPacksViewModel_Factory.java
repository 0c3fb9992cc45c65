/*
 * Builds AuthorPacksViewModel instances from a route repository provider and a user repository
 * provider. get asks both providers and passes the results to newInstance. As a result, each get
 * call constructs a new view model, while the repositories it receives depend on how their
 * providers are bound.
 */
package com.evvatia.w.route.ui.topo_pack;

import com.evvatia.w.route.data.RouteRepository;
import com.evvatia.w.user.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthorPacksViewModel_Factory implements Factory<AuthorPacksViewModel> {
  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public AuthorPacksViewModel_Factory(Provider<RouteRepository> routeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AuthorPacksViewModel get() {
    return newInstance(routeRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static AuthorPacksViewModel_Factory create(
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new AuthorPacksViewModel_Factory(routeRepositoryProvider, userRepositoryProvider);
  }

  // Calls the view model constructor directly with the route repository first, then the user
  // repository. It needs no provider.
  public static AuthorPacksViewModel newInstance(RouteRepository routeRepository,
      UserRepository userRepository) {
    return new AuthorPacksViewModel(routeRepository, userRepository);
  }
}
