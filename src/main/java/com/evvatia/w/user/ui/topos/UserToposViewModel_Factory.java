/*
 * Builds UserToposViewModel instances for dependency injection. get() asks the user-repository and
 * route-repository providers for one value each and passes them, in that order, to newInstance,
 * which calls the view model's constructor.
 */
package com.evvatia.w.user.ui.topos;

import com.evvatia.w.route.data.RouteRepository;
import com.evvatia.w.user.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserToposViewModel_Factory implements Factory<UserToposViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RouteRepository> repositoryProvider;

  public UserToposViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RouteRepository> repositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserToposViewModel get() {
    return newInstance(userRepositoryProvider.get(), repositoryProvider.get());
  }

  public static UserToposViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<RouteRepository> repositoryProvider) {
    return new UserToposViewModel_Factory(userRepositoryProvider, repositoryProvider);
  }

  /**
   * Static path that bypasses the providers; the argument order must match the UserToposViewModel
   * constructor, with the user repository first.
   */
  public static UserToposViewModel newInstance(UserRepository userRepository,
      RouteRepository repository) {
    return new UserToposViewModel(userRepository, repository);
  }
}
