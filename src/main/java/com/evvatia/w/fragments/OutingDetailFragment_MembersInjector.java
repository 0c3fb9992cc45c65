/*
 * Sets the singleton field on an OutingDetailFragment. injectMembers takes a value from the
 * provider on each call and passes it to the static injectSingleton, which can also be called
 * directly.
 */
package com.evvatia.w.fragments;

import com.evvatia.w.shared.ObjectSingleton;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutingDetailFragment_MembersInjector implements MembersInjector<OutingDetailFragment> {
  private final Provider<ObjectSingleton> singletonProvider;

  public OutingDetailFragment_MembersInjector(Provider<ObjectSingleton> singletonProvider) {
    this.singletonProvider = singletonProvider;
  }

  public static MembersInjector<OutingDetailFragment> create(
      Provider<ObjectSingleton> singletonProvider) {
    return new OutingDetailFragment_MembersInjector(singletonProvider);
  }

  @Override
  public void injectMembers(OutingDetailFragment instance) {
    injectSingleton(instance, singletonProvider.get());
  }

  public static void injectSingleton(OutingDetailFragment instance, ObjectSingleton singleton) {
    // Plain assignment, so the target field must stay visible to this package.
    instance.singleton = singleton;
  }
}
