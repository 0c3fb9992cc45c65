/*
 * Fills the injected fields of a LayerPOIListActivity from two providers. injectMembers reads each
 * provider once per call. It hands the UserRepository to the BaseCompatActivity injector and sets
 * filterManager directly, so the superclass field is set before the subclass one.
 */
package com.evvatia.w.map.presentation.mainmap;

import com.evvatia.w.activities.BaseCompatActivity_MembersInjector;
import com.evvatia.w.filter.manager.FilterManager;
import com.evvatia.w.user.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LayerPOIListActivity_MembersInjector implements MembersInjector<LayerPOIListActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FilterManager> filterManagerProvider;

  public LayerPOIListActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<FilterManager> filterManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.filterManagerProvider = filterManagerProvider;
  }

  public static MembersInjector<LayerPOIListActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<FilterManager> filterManagerProvider) {
    return new LayerPOIListActivity_MembersInjector(userRepositoryProvider, filterManagerProvider);
  }

  @Override
  public void injectMembers(LayerPOIListActivity instance) {
    // The inherited userRepository field is set through the base class's own injector, not by a
    // method of this class.
    BaseCompatActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    injectFilterManager(instance, filterManagerProvider.get());
  }

  /**
   * Static so it can be called without an injector instance; it writes the package-visible field
   * directly and performs no null check.
   */
  public static void injectFilterManager(LayerPOIListActivity instance,
      FilterManager filterManager) {
    instance.filterManager = filterManager;
  }
}
