/*
 * Fills a RouteDetailOutingsFragment's singleton and client fields from two providers, which are
 * stored by create or the constructor. injectMembers asks each provider once per call and assigns
 * the results through the static setters. Those setters can also be called alone with ready
 * values.
 */
package com.evvatia.w.route.ui;

import com.evvatia.w.comms.ApiClient;
import com.evvatia.w.shared.ObjectSingleton;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RouteDetailOutingsFragment_MembersInjector implements MembersInjector<RouteDetailOutingsFragment> {
  private final Provider<ObjectSingleton> singletonProvider;

  private final Provider<ApiClient> clientProvider;

  public RouteDetailOutingsFragment_MembersInjector(Provider<ObjectSingleton> singletonProvider,
      Provider<ApiClient> clientProvider) {
    this.singletonProvider = singletonProvider;
    this.clientProvider = clientProvider;
  }

  // The parameter order is singleton first, then client, the reverse of
  // RouteDetailActivity_MembersInjector's order for these types.
  public static MembersInjector<RouteDetailOutingsFragment> create(
      Provider<ObjectSingleton> singletonProvider, Provider<ApiClient> clientProvider) {
    return new RouteDetailOutingsFragment_MembersInjector(singletonProvider, clientProvider);
  }

  @Override
  public void injectMembers(RouteDetailOutingsFragment instance) {
    // The two assignments are independent, so their order matters only if a provider's get call
    // has side effects.
    injectSingleton(instance, singletonProvider.get());
    injectClient(instance, clientProvider.get());
  }

  public static void injectSingleton(RouteDetailOutingsFragment instance,
      ObjectSingleton singleton) {
    instance.singleton = singleton;
  }

  public static void injectClient(RouteDetailOutingsFragment instance, ApiClient client) {
    instance.client = client;
  }
}
