/*
 * Dagger members injector that gives a UserProfileCreatedFragment its one injected field, the
 * ObjectSingleton.
 */
package com.evvatia.w.user.ui;

import com.evvatia.w.shared.ObjectSingleton;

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
public final class UserProfileCreatedFragment_MembersInjector implements MembersInjector<UserProfileCreatedFragment> {
  private final Provider<ObjectSingleton> singletonProvider;

  // Holds a provider rather than a value, so each injectMembers call asks for the object again.
  public UserProfileCreatedFragment_MembersInjector(Provider<ObjectSingleton> singletonProvider) {
    this.singletonProvider = singletonProvider;
  }

  // Static alternative to the constructor.
  public static MembersInjector<UserProfileCreatedFragment> create(
      Provider<ObjectSingleton> singletonProvider) {
    return new UserProfileCreatedFragment_MembersInjector(singletonProvider);
  }

  @Override
  public void injectMembers(UserProfileCreatedFragment instance) {
    injectSingleton(instance, singletonProvider.get());
  }

  // Writes the fragment's package-visible singleton field directly. The annotation names that
  // field.
  @InjectedFieldSignature("com.evvatia.w.user.ui.UserProfileCreatedFragment.singleton")
  public static void injectSingleton(UserProfileCreatedFragment instance,
      ObjectSingleton singleton) {
    instance.singleton = singleton;
  }
}
