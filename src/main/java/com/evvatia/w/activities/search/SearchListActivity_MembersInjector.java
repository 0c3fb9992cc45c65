/*
 * Fills the injected fields of a search activity from two providers: the user repository, which
 * belongs to the base activity, and the shared object singleton.
 */
package com.evvatia.w.activities.search;

import com.evvatia.w.activities.BaseCompatActivity_MembersInjector;
import com.evvatia.w.shared.ObjectSingleton;
import com.evvatia.w.user.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchListActivity_MembersInjector implements MembersInjector<SearchListActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ObjectSingleton> singletonProvider;

  public SearchListActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<ObjectSingleton> singletonProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.singletonProvider = singletonProvider;
  }

  public static MembersInjector<SearchListActivity> create(
      Provider<UserRepository> userRepositoryProvider, Provider<ObjectSingleton> singletonProvider) {
    return new SearchListActivity_MembersInjector(userRepositoryProvider, singletonProvider);
  }

  @Override
  public void injectMembers(SearchListActivity instance) {
    // The base-class field is set first, then this class's own; each call asks both providers for
    // a value.
    BaseCompatActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    injectSingleton(instance, singletonProvider.get());
  }

  /**
   * Static so it can set the package-visible field directly without an injector instance.
   */
  public static void injectSingleton(SearchListActivity instance, ObjectSingleton singleton) {
    instance.singleton = singleton;
  }
}
