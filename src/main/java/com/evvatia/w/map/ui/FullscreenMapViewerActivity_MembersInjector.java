/*
 * Fills the injected fields of a FullscreenMapViewerActivity from two providers. injectMembers
 * reads each provider once per call. It hands the UserRepository to the BaseCompatActivity
 * injector and sets currentUser directly, so the superclass field is set before the subclass one.
 */
package com.evvatia.w.map.ui;

import com.evvatia.w.activities.BaseCompatActivity_MembersInjector;
import com.evvatia.w.repository.user.CurrentUser;
import com.evvatia.w.user.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullscreenMapViewerActivity_MembersInjector implements MembersInjector<FullscreenMapViewerActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CurrentUser> currentUserProvider;

  public FullscreenMapViewerActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<CurrentUser> currentUserProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
  }

  public static MembersInjector<FullscreenMapViewerActivity> create(
      Provider<UserRepository> userRepositoryProvider, Provider<CurrentUser> currentUserProvider) {
    return new FullscreenMapViewerActivity_MembersInjector(userRepositoryProvider, currentUserProvider);
  }

  @Override
  public void injectMembers(FullscreenMapViewerActivity instance) {
    // The inherited userRepository field is set through the base class's own injector, not by a
    // method of this class.
    BaseCompatActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
  }

  /**
   * Static so it can be called without an injector instance; it writes the package-visible field
   * directly and performs no null check.
   */
  public static void injectCurrentUser(FullscreenMapViewerActivity instance,
      CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }
}
