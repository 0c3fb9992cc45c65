/*
 * Fills the injected singleton field of a BaseFragment from a provider. injectMembers fetches one
 * value per call and delegates to injectSingleton.
 */
package com.evvatia.w.fragments;

import com.evvatia.w.shared.ObjectSingleton;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<ObjectSingleton> singletonProvider;

  public BaseFragment_MembersInjector(Provider<ObjectSingleton> singletonProvider) {
    this.singletonProvider = singletonProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<ObjectSingleton> singletonProvider) {
    return new BaseFragment_MembersInjector(singletonProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectSingleton(instance, singletonProvider.get());
  }

  public static void injectSingleton(BaseFragment instance, ObjectSingleton singleton) {
    // Plain field assignment, which works because the field is package-visible and this class is
    // in the same package.
    instance.singleton = singleton;
  }
}
