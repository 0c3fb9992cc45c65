/*
 * Fills an OutingDetailActivity's dependency fields from five providers. injectMembers first sets
 * the base-class fields (user repository, client and singleton) through the base injectors. It
 * then uses this class's injectClient with a second ApiClient provider, and finally
 * injectCurrentUser.
 */
package com.evvatia.w.activities;

import com.evvatia.w.comms.ApiClient;
import com.evvatia.w.repository.user.CurrentUser;
import com.evvatia.w.shared.ObjectSingleton;
import com.evvatia.w.user.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutingDetailActivity_MembersInjector implements MembersInjector<OutingDetailActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ApiClient> clientProvider;

  private final Provider<ObjectSingleton> singletonProvider;

  /**
   * A second ApiClient provider, separate from clientProvider. It feeds the client field that
   * injectClient writes on OutingDetailActivity.
   */
  private final Provider<ApiClient> clientProvider2;

  private final Provider<CurrentUser> currentUserProvider;

  public OutingDetailActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<ApiClient> clientProvider, Provider<ObjectSingleton> singletonProvider,
      Provider<ApiClient> clientProvider2, Provider<CurrentUser> currentUserProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.clientProvider = clientProvider;
    this.singletonProvider = singletonProvider;
    this.clientProvider2 = clientProvider2;
    this.currentUserProvider = currentUserProvider;
  }

  public static MembersInjector<OutingDetailActivity> create(
      Provider<UserRepository> userRepositoryProvider, Provider<ApiClient> clientProvider,
      Provider<ObjectSingleton> singletonProvider, Provider<ApiClient> clientProvider2,
      Provider<CurrentUser> currentUserProvider) {
    return new OutingDetailActivity_MembersInjector(userRepositoryProvider, clientProvider, singletonProvider, clientProvider2, currentUserProvider);
  }

  @Override
  public void injectMembers(OutingDetailActivity instance) {
    BaseCompatActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    BaseActivity_MembersInjector.injectClient(instance, clientProvider.get());
    BaseActivity_MembersInjector.injectSingleton(instance, singletonProvider.get());
    // Runs after the base-class client was set. If both writes reach the same field, this later
    // value is the one that stays.
    injectClient(instance, clientProvider2.get());
    injectCurrentUser(instance, currentUserProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance.
   */
  public static void injectClient(OutingDetailActivity instance, ApiClient client) {
    instance.client = client;
  }

  public static void injectCurrentUser(OutingDetailActivity instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }
}
