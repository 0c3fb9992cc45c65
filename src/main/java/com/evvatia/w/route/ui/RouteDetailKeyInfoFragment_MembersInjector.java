/*
 * Fills a RouteDetailKeyInfoFragment's single injected field, singleton, from one provider. create
 * and the constructor both just store that provider. injectSingleton can also set the field
 * directly from a ready value.
 */
package com.evvatia.w.route.ui;

import com.evvatia.w.shared.ObjectSingleton;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RouteDetailKeyInfoFragment_MembersInjector implements MembersInjector<RouteDetailKeyInfoFragment> {
  private final Provider<ObjectSingleton> singletonProvider;

  public RouteDetailKeyInfoFragment_MembersInjector(Provider<ObjectSingleton> singletonProvider) {
    this.singletonProvider = singletonProvider;
  }

  public static MembersInjector<RouteDetailKeyInfoFragment> create(
      Provider<ObjectSingleton> singletonProvider) {
    return new RouteDetailKeyInfoFragment_MembersInjector(singletonProvider);
  }

  @Override
  public void injectMembers(RouteDetailKeyInfoFragment instance) {
    // The provider is asked once per call, so injecting two fragments asks it twice. Whether they
    // share an instance depends on how it is bound.
    injectSingleton(instance, singletonProvider.get());
  }

  public static void injectSingleton(RouteDetailKeyInfoFragment instance,
      ObjectSingleton singleton) {
    instance.singleton = singleton;
  }
}
