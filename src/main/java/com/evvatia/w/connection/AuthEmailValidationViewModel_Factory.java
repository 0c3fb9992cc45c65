/*
 * Builds AuthEmailValidationViewModel instances from a UserRepository provider: get asks the
 * provider for a repository and passes it to newInstance, so every get call returns a new view
 * model.
 */
package com.evvatia.w.connection;

import com.evvatia.w.user.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthEmailValidationViewModel_Factory implements Factory<AuthEmailValidationViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public AuthEmailValidationViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AuthEmailValidationViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static AuthEmailValidationViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new AuthEmailValidationViewModel_Factory(userRepositoryProvider);
  }

  /**
   * Callers that already hold a repository can use this directly and skip the provider.
   */
  public static AuthEmailValidationViewModel newInstance(UserRepository userRepository) {
    return new AuthEmailValidationViewModel(userRepository);
  }
}
