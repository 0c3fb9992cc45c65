/*
 * Wraps a UserRepository provider into a members injector: injectMembers fetches one instance per
 * call and hands it to the static setter. BaseActivity_MembersInjector also calls that setter
 * directly.
 */
package com.evvatia.w.activities;

import com.evvatia.w.user.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BaseCompatActivity's userRepository field. Subclass injectors call the static method for
 * this base field before setting their own.
 */
public final class BaseCompatActivity_MembersInjector implements MembersInjector<BaseCompatActivity> {
  /**
   * The provider is asked on every injectMembers call, so whether instances are shared depends on
   * how it is scoped.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public BaseCompatActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<BaseCompatActivity> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new BaseCompatActivity_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseCompatActivity instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * A repeated call replaces the stored value.
   */
  public static void injectUserRepository(BaseCompatActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
