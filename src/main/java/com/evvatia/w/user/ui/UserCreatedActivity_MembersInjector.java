/*
 * Fills a UserCreatedActivity's injected fields from four providers. The user repository, client
 * and base singleton go through the base activities' injectors, then the activity's own singleton
 * is set here. Each get() runs during injectMembers, so the activity receives whatever instance
 * the bindings supply at that time.
 */
package com.evvatia.w.user.ui;

import com.evvatia.w.activities.BaseActivity_MembersInjector;
import com.evvatia.w.activities.BaseCompatActivity_MembersInjector;
import com.evvatia.w.comms.ApiClient;
import com.evvatia.w.shared.ObjectSingleton;
import com.evvatia.w.user.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCreatedActivity_MembersInjector implements MembersInjector<UserCreatedActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ApiClient> clientProvider;

  /**
   * Two ObjectSingleton providers are kept: this one for the base-class field, and
   * singletonProvider for the field that UserCreatedActivity declares.
   */
  private final Provider<ObjectSingleton> baseSingletonProvider;

  private final Provider<ObjectSingleton> singletonProvider;

  public UserCreatedActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<ApiClient> clientProvider, Provider<ObjectSingleton> baseSingletonProvider,
      Provider<ObjectSingleton> singletonProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.clientProvider = clientProvider;
    this.baseSingletonProvider = baseSingletonProvider;
    this.singletonProvider = singletonProvider;
  }

  public static MembersInjector<UserCreatedActivity> create(
      Provider<UserRepository> userRepositoryProvider, Provider<ApiClient> clientProvider,
      Provider<ObjectSingleton> baseSingletonProvider,
      Provider<ObjectSingleton> singletonProvider) {
    return new UserCreatedActivity_MembersInjector(userRepositoryProvider, clientProvider, baseSingletonProvider, singletonProvider);
  }

  @Override
  public void injectMembers(UserCreatedActivity instance) {
    BaseCompatActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    BaseActivity_MembersInjector.injectClient(instance, clientProvider.get());
    BaseActivity_MembersInjector.injectSingleton(instance, baseSingletonProvider.get());
    // The activity's own field is written last, after all the inherited ones.
    injectSingleton(instance, singletonProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package; the method is
   * static, so no injector instance is needed.
   */
  public static void injectSingleton(UserCreatedActivity instance, ObjectSingleton singleton) {
    instance.singleton = singleton;
  }
}
