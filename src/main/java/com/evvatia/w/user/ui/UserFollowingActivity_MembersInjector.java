/*
 * Dagger members injector for UserFollowingActivity. It writes the base classes' injected fields
 * and the activity's own client and currentUser, using five providers taken in by the constructor
 * or create. Only one ObjectSingleton provider is needed, because the activity uses the base
 * class's singleton field.
 */
package com.evvatia.w.user.ui;

import com.evvatia.w.activities.BaseActivity_MembersInjector;
import com.evvatia.w.activities.BaseCompatActivity_MembersInjector;
import com.evvatia.w.comms.ApiClient;
import com.evvatia.w.repository.user.CurrentUser;
import com.evvatia.w.shared.ObjectSingleton;
import com.evvatia.w.user.repository.UserRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserFollowingActivity_MembersInjector implements MembersInjector<UserFollowingActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ApiClient> clientProvider;

  private final Provider<ObjectSingleton> singletonProvider;

  // Serves the activity's own client field, declared alongside the base class's client, which
  // clientProvider serves.
  private final Provider<ApiClient> clientProvider2;

  private final Provider<CurrentUser> currentUserProvider;

  public UserFollowingActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<ApiClient> clientProvider, Provider<ObjectSingleton> singletonProvider,
      Provider<ApiClient> clientProvider2, Provider<CurrentUser> currentUserProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.clientProvider = clientProvider;
    this.singletonProvider = singletonProvider;
    this.clientProvider2 = clientProvider2;
    this.currentUserProvider = currentUserProvider;
  }

  // Static counterpart of the constructor, with the providers in the same order.
  public static MembersInjector<UserFollowingActivity> create(
      Provider<UserRepository> userRepositoryProvider, Provider<ApiClient> clientProvider,
      Provider<ObjectSingleton> singletonProvider, Provider<ApiClient> clientProvider2,
      Provider<CurrentUser> currentUserProvider) {
    return new UserFollowingActivity_MembersInjector(userRepositoryProvider, clientProvider, singletonProvider, clientProvider2, currentUserProvider);
  }

  @Override
  public void injectMembers(UserFollowingActivity instance) {
    // Base-class fields, including the singleton the activity reads, are written before its own
    // two fields.
    BaseCompatActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    BaseActivity_MembersInjector.injectClient(instance, clientProvider.get());
    BaseActivity_MembersInjector.injectSingleton(instance, singletonProvider.get());
    injectClient(instance, clientProvider2.get());
    injectCurrentUser(instance, currentUserProvider.get());
  }

  // Assigns the package-visible field directly, which is why the activity cannot make it private.
  @InjectedFieldSignature("com.evvatia.w.user.ui.UserFollowingActivity.client")
  public static void injectClient(UserFollowingActivity instance, ApiClient client) {
    instance.client = client;
  }

  // Follows the same pattern for currentUser, which displayList compares against the target user
  // id.
  @InjectedFieldSignature("com.evvatia.w.user.ui.UserFollowingActivity.currentUser")
  public static void injectCurrentUser(UserFollowingActivity instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }
}
