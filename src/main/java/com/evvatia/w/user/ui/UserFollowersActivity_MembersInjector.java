/*
 * Dagger members injector that sets every injected field of a UserFollowersActivity, covering both
 * the fields of its base classes and its own. Each field has its own Provider, handed in through
 * the constructor or create. injectMembers pulls one value from each provider and writes it.
 * ObjectSingleton and ApiClient each appear twice because the activity declares its own singleton
 * and client fields alongside the base class fields of the same names, and each of those fields is
 * served by a separate provider.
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
public final class UserFollowersActivity_MembersInjector implements MembersInjector<UserFollowersActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ApiClient> clientProvider;

  private final Provider<ObjectSingleton> singletonProvider;

  // Serves the activity's own singleton field, while singletonProvider serves the base class's.
  // Whether both give the same object depends on how ObjectSingleton is scoped.
  private final Provider<ObjectSingleton> singletonProvider2;

  private final Provider<ApiClient> clientProvider2;

  private final Provider<CurrentUser> currentUserProvider;

  public UserFollowersActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<ApiClient> clientProvider, Provider<ObjectSingleton> singletonProvider,
      Provider<ObjectSingleton> singletonProvider2, Provider<ApiClient> clientProvider2,
      Provider<CurrentUser> currentUserProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.clientProvider = clientProvider;
    this.singletonProvider = singletonProvider;
    this.singletonProvider2 = singletonProvider2;
    this.clientProvider2 = clientProvider2;
    this.currentUserProvider = currentUserProvider;
  }

  // Static counterpart of the constructor, taking the providers in the same order.
  public static MembersInjector<UserFollowersActivity> create(
      Provider<UserRepository> userRepositoryProvider, Provider<ApiClient> clientProvider,
      Provider<ObjectSingleton> singletonProvider, Provider<ObjectSingleton> singletonProvider2,
      Provider<ApiClient> clientProvider2, Provider<CurrentUser> currentUserProvider) {
    return new UserFollowersActivity_MembersInjector(userRepositoryProvider, clientProvider, singletonProvider, singletonProvider2, clientProvider2, currentUserProvider);
  }

  @Override
  public void injectMembers(UserFollowersActivity instance) {
    // Fields of the base classes are written before the activity's own.
    BaseCompatActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    BaseActivity_MembersInjector.injectClient(instance, clientProvider.get());
    BaseActivity_MembersInjector.injectSingleton(instance, singletonProvider.get());
    injectSingleton(instance, singletonProvider2.get());
    injectClient(instance, clientProvider2.get());
    injectCurrentUser(instance, currentUserProvider.get());
  }

  // Writes the package-visible field directly. The annotation records which field this is.
  @InjectedFieldSignature("com.evvatia.w.user.ui.UserFollowersActivity.singleton")
  public static void injectSingleton(UserFollowersActivity instance, ObjectSingleton singleton) {
    instance.singleton = singleton;
  }

  @InjectedFieldSignature("com.evvatia.w.user.ui.UserFollowersActivity.client")
  public static void injectClient(UserFollowersActivity instance, ApiClient client) {
    instance.client = client;
  }

  @InjectedFieldSignature("com.evvatia.w.user.ui.UserFollowersActivity.currentUser")
  public static void injectCurrentUser(UserFollowersActivity instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }
}
