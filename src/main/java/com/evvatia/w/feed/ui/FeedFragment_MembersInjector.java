/*
 * Fills the four dependency fields of a FeedFragment from providers. The constructor, or create,
 * stores one provider per dependency. injectMembers then calls get on each provider and passes the
 * result to a static setter, which writes it straight into the fragment's field. The static
 * setters can also be called on their own to set a single field without providers.
 */
package com.evvatia.w.feed.ui;

import com.evvatia.w.comms.ApiClient;
import com.evvatia.w.outing.CompletedLocalRepository;
import com.evvatia.w.outing.CompositeCompletedRepository;
import com.evvatia.w.shared.ObjectSingleton;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  /**
   * Each provider is asked for a value on every injectMembers call. Whether the fragment gets a
   * shared or a fresh object depends on what the provider returns.
   */
  private final Provider<ApiClient> clientProvider;

  private final Provider<ObjectSingleton> singletonProvider;

  private final Provider<CompositeCompletedRepository> completedRepositoryProvider;

  private final Provider<CompletedLocalRepository> completedLocalRepositoryProvider;

  public FeedFragment_MembersInjector(Provider<ApiClient> clientProvider,
      Provider<ObjectSingleton> singletonProvider,
      Provider<CompositeCompletedRepository> completedRepositoryProvider,
      Provider<CompletedLocalRepository> completedLocalRepositoryProvider) {
    this.clientProvider = clientProvider;
    this.singletonProvider = singletonProvider;
    this.completedRepositoryProvider = completedRepositoryProvider;
    this.completedLocalRepositoryProvider = completedLocalRepositoryProvider;
  }

  public static MembersInjector<FeedFragment> create(Provider<ApiClient> clientProvider,
      Provider<ObjectSingleton> singletonProvider,
      Provider<CompositeCompletedRepository> completedRepositoryProvider,
      Provider<CompletedLocalRepository> completedLocalRepositoryProvider) {
    return new FeedFragment_MembersInjector(clientProvider, singletonProvider, completedRepositoryProvider, completedLocalRepositoryProvider);
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    // Order is client, singleton, completed repository, then local repository. Each get() runs
    // just before its setter, so a provider that throws leaves the later fields unset.
    injectClient(instance, clientProvider.get());
    injectSingleton(instance, singletonProvider.get());
    injectCompletedRepository(instance, completedRepositoryProvider.get());
    injectCompletedLocalRepository(instance, completedLocalRepositoryProvider.get());
  }

  public static void injectClient(FeedFragment instance, ApiClient client) {
    // A direct field write, so the field must not be private in FeedFragment.
    instance.client = client;
  }

  public static void injectSingleton(FeedFragment instance, ObjectSingleton singleton) {
    instance.singleton = singleton;
  }

  public static void injectCompletedRepository(FeedFragment instance,
      CompositeCompletedRepository completedRepository) {
    instance.completedRepository = completedRepository;
  }

  public static void injectCompletedLocalRepository(FeedFragment instance,
      CompletedLocalRepository completedLocalRepository) {
    instance.completedLocalRepository = completedLocalRepository;
  }
}
