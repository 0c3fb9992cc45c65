/*
 * Dagger members injector that fills the three injected fields of UserProfileFragment: its
 * ObjectSingleton, CurrentUser and ApiClient. The providers arrive through the constructor or the
 * static create. injectMembers draws one value from each and passes it to the matching static
 * setter. No base-class injector is called here.
 */
package com.evvatia.w.user.ui;

import com.evvatia.w.comms.ApiClient;
import com.evvatia.w.repository.user.CurrentUser;
import com.evvatia.w.shared.ObjectSingleton;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  private final Provider<ObjectSingleton> objectSingletonProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<ApiClient> clientProvider;

  // Stores providers, not values, so every injectMembers call obtains values according to each
  // binding's scope.
  public UserProfileFragment_MembersInjector(Provider<ObjectSingleton> objectSingletonProvider,
      Provider<CurrentUser> currentUserProvider, Provider<ApiClient> clientProvider) {
    this.objectSingletonProvider = objectSingletonProvider;
    this.currentUserProvider = currentUserProvider;
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<UserProfileFragment> create(
      Provider<ObjectSingleton> objectSingletonProvider, Provider<CurrentUser> currentUserProvider,
      Provider<ApiClient> clientProvider) {
    return new UserProfileFragment_MembersInjector(objectSingletonProvider, currentUserProvider, clientProvider);
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
    // Fields are assigned in the order objectSingleton, currentUser, client. Each setter only
    // assigns, so the order has no further effect.
    injectObjectSingleton(instance, objectSingletonProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectClient(instance, clientProvider.get());
  }

  // Each setter writes a package-visible field by name, as recorded in the annotation.
  @InjectedFieldSignature("com.evvatia.w.user.ui.UserProfileFragment.objectSingleton")
  public static void injectObjectSingleton(UserProfileFragment instance,
      ObjectSingleton objectSingleton) {
    instance.objectSingleton = objectSingleton;
  }

  @InjectedFieldSignature("com.evvatia.w.user.ui.UserProfileFragment.currentUser")
  public static void injectCurrentUser(UserProfileFragment instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  @InjectedFieldSignature("com.evvatia.w.user.ui.UserProfileFragment.client")
  public static void injectClient(UserProfileFragment instance, ApiClient client) {
    instance.client = client;
  }
}
