/*
 * Fills BaseActivity's injected fields from three providers, asking each once per injection. The
 * field inherited from BaseCompatActivity is set through that class's static helper, so one call
 * covers the whole chain of fields.
 */
package com.evvatia.w.activities;

import com.evvatia.w.comms.ApiClient;
import com.evvatia.w.shared.ObjectSingleton;
import com.evvatia.w.user.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BaseActivity's fields: the inherited userRepository first, then client and singleton.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ApiClient> clientProvider;

  private final Provider<ObjectSingleton> singletonProvider;

  public BaseActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<ApiClient> clientProvider, Provider<ObjectSingleton> singletonProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.clientProvider = clientProvider;
    this.singletonProvider = singletonProvider;
  }

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<UserRepository> userRepositoryProvider, Provider<ApiClient> clientProvider,
      Provider<ObjectSingleton> singletonProvider) {
    return new BaseActivity_MembersInjector(userRepositoryProvider, clientProvider, singletonProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The base-class field is set first, then this class's own fields in declaration order.
    BaseCompatActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    injectClient(instance, clientProvider.get());
    injectSingleton(instance, singletonProvider.get());
  }

  /**
   * It writes the protected field directly, which works because this class is in the same package
   * as BaseActivity.
   */
  public static void injectClient(BaseActivity instance, ApiClient client) {
    instance.client = client;
  }

  public static void injectSingleton(BaseActivity instance, ObjectSingleton singleton) {
    instance.singleton = singleton;
  }
}
