/*
 * Fills an AddOutingActivity's injected fields from six providers, calling each provider's get()
 * once per injectMembers call. The first three values go to fields declared higher in the class
 * chain, through the base activities' static injectors. The last three go to AddOutingActivity's
 * own fields, through the static methods below. Two providers supply ObjectSingleton: one for the
 * base activity's singleton field and one for AddOutingActivity's own singleton field. create and
 * the constructor only store the providers, and nothing is resolved until injectMembers runs.
 */
package com.evvatia.w.activities.outings;

import com.evvatia.w.activities.BaseActivity_MembersInjector;
import com.evvatia.w.activities.BaseCompatActivity_MembersInjector;
import com.evvatia.w.comms.ApiClient;
import com.evvatia.w.outing.CompletedLocalRepository;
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
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class AddOutingActivity_MembersInjector implements MembersInjector<AddOutingActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ApiClient> clientProvider;

  private final Provider<ObjectSingleton> singletonProvider;

  private final Provider<CurrentUser> currentUserProvider;

  // Feeds AddOutingActivity.singleton, while singletonProvider feeds the base activity's field;
  // the two are resolved independently.
  private final Provider<ObjectSingleton> singletonProvider2;

  private final Provider<CompletedLocalRepository> completedLocalRepositoryProvider;

  public AddOutingActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<ApiClient> clientProvider, Provider<ObjectSingleton> singletonProvider,
      Provider<CurrentUser> currentUserProvider, Provider<ObjectSingleton> singletonProvider2,
      Provider<CompletedLocalRepository> completedLocalRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.clientProvider = clientProvider;
    this.singletonProvider = singletonProvider;
    this.currentUserProvider = currentUserProvider;
    this.singletonProvider2 = singletonProvider2;
    this.completedLocalRepositoryProvider = completedLocalRepositoryProvider;
  }

  // Each call builds a new injector, and the argument order must match the constructor's.
  public static MembersInjector<AddOutingActivity> create(
      Provider<UserRepository> userRepositoryProvider, Provider<ApiClient> clientProvider,
      Provider<ObjectSingleton> singletonProvider, Provider<CurrentUser> currentUserProvider,
      Provider<ObjectSingleton> singletonProvider2,
      Provider<CompletedLocalRepository> completedLocalRepositoryProvider) {
    return new AddOutingActivity_MembersInjector(userRepositoryProvider, clientProvider, singletonProvider, currentUserProvider, singletonProvider2, completedLocalRepositoryProvider);
  }

  @Override
  public void injectMembers(AddOutingActivity instance) {
    BaseCompatActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    BaseActivity_MembersInjector.injectClient(instance, clientProvider.get());
    BaseActivity_MembersInjector.injectSingleton(instance, singletonProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectSingleton(instance, singletonProvider2.get());
    injectCompletedLocalRepository(instance, completedLocalRepositoryProvider.get());
  }

  // Writes the field directly, so the field must not be private; the annotation names the field
  // this method writes.
  @InjectedFieldSignature("com.evvatia.w.activities.outings.AddOutingActivity.currentUser")
  public static void injectCurrentUser(AddOutingActivity instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  @InjectedFieldSignature("com.evvatia.w.activities.outings.AddOutingActivity.singleton")
  public static void injectSingleton(AddOutingActivity instance, ObjectSingleton singleton) {
    instance.singleton = singleton;
  }

  @InjectedFieldSignature("com.evvatia.w.activities.outings.AddOutingActivity.completedLocalRepository")
  public static void injectCompletedLocalRepository(AddOutingActivity instance,
      CompletedLocalRepository completedLocalRepository) {
    instance.completedLocalRepository = completedLocalRepository;
  }
}
