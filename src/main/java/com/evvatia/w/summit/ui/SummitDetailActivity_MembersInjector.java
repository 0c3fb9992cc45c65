/*
 * Fills the injected fields of a SummitDetailActivity from three providers. injectMembers pulls a
 * UserRepository, a CurrentUser and an ObjectSingleton. It passes the repository to
 * BaseCompatActivity_MembersInjector and writes the other two straight into the activity. The
 * static inject methods let each field be set on its own.
 */
package com.evvatia.w.summit.ui;

import com.evvatia.w.activities.BaseCompatActivity_MembersInjector;
import com.evvatia.w.repository.user.CurrentUser;
import com.evvatia.w.shared.ObjectSingleton;
import com.evvatia.w.user.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummitDetailActivity_MembersInjector implements MembersInjector<SummitDetailActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<ObjectSingleton> singletonProvider;

  public SummitDetailActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<CurrentUser> currentUserProvider, Provider<ObjectSingleton> singletonProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.singletonProvider = singletonProvider;
  }

  public static MembersInjector<SummitDetailActivity> create(
      Provider<UserRepository> userRepositoryProvider, Provider<CurrentUser> currentUserProvider,
      Provider<ObjectSingleton> singletonProvider) {
    return new SummitDetailActivity_MembersInjector(userRepositoryProvider, currentUserProvider, singletonProvider);
  }

  @Override
  public void injectMembers(SummitDetailActivity instance) {
    // The user repository is set through BaseCompatActivity_MembersInjector, while this class
    // assigns the other two fields itself. Each provider is asked once for every injectMembers
    // call.
    BaseCompatActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectSingleton(instance, singletonProvider.get());
  }

  public static void injectCurrentUser(SummitDetailActivity instance, CurrentUser currentUser) {
    // The field is assigned directly, so it must be reachable from this package. A later call
    // replaces any earlier value.
    instance.currentUser = currentUser;
  }

  public static void injectSingleton(SummitDetailActivity instance, ObjectSingleton singleton) {
    instance.singleton = singleton;
  }
}
