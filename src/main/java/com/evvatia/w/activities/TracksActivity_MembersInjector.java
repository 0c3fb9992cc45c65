/*
 * Fills a TracksActivity's two dependency fields. The user repository is set through the
 * BaseCompatActivity injector, then the activity's own currentUser field. Each injectMembers call
 * takes a new get() from both providers.
 */
package com.evvatia.w.activities;

import com.evvatia.w.repository.user.CurrentUser;
import com.evvatia.w.user.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TracksActivity_MembersInjector implements MembersInjector<TracksActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CurrentUser> currentUserProvider;

  public TracksActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<CurrentUser> currentUserProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
  }

  public static MembersInjector<TracksActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CurrentUser> currentUserProvider) {
    return new TracksActivity_MembersInjector(userRepositoryProvider, currentUserProvider);
  }

  @Override
  public void injectMembers(TracksActivity instance) {
    BaseCompatActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
  }

  /**
   * Static, so currentUser can be set on its own, as injectMembers does after the base-class
   * field.
   */
  public static void injectCurrentUser(TracksActivity instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }
}
