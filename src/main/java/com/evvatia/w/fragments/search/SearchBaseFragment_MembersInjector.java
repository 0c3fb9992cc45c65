/*
 * Sets a SearchBaseFragment's client and singleton fields from two Dagger providers. injectMembers
 * asks each provider for a value when it runs, so the values come from whatever scope the
 * providers are bound to. The static inject methods write straight to the fragment's fields, so
 * those fields must stay visible to this package.
 */
package com.evvatia.w.fragments.search;

import com.evvatia.w.comms.ApiClient;
import com.evvatia.w.shared.ObjectSingleton;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchBaseFragment_MembersInjector implements MembersInjector<SearchBaseFragment> {
  private final Provider<ApiClient> clientProvider;

  private final Provider<ObjectSingleton> singletonProvider;

  public SearchBaseFragment_MembersInjector(Provider<ApiClient> clientProvider,
      Provider<ObjectSingleton> singletonProvider) {
    this.clientProvider = clientProvider;
    this.singletonProvider = singletonProvider;
  }

  public static MembersInjector<SearchBaseFragment> create(Provider<ApiClient> clientProvider,
      Provider<ObjectSingleton> singletonProvider) {
    return new SearchBaseFragment_MembersInjector(clientProvider, singletonProvider);
  }

  /**
   * Sets the client first and the singleton second; the two assignments do not depend on each
   * other.
   */
  @Override
  public void injectMembers(SearchBaseFragment instance) {
    injectClient(instance, clientProvider.get());
    injectSingleton(instance, singletonProvider.get());
  }

  /**
   * Writes the field directly, with no null check.
   */
  public static void injectClient(SearchBaseFragment instance, ApiClient client) {
    instance.client = client;
  }

  public static void injectSingleton(SearchBaseFragment instance, ObjectSingleton singleton) {
    instance.singleton = singleton;
  }
}
