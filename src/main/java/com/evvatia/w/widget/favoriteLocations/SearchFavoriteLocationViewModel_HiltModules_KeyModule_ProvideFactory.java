/*
 * Supplies the always-true result of
 * SearchFavoriteLocationViewModel_HiltModules.KeyModule.provide() for the view-model key set;
 * get() boxes it, and create() hands out one shared stateless instance.
 */
package com.evvatia.w.widget.favoriteLocations;

import dagger.internal.Factory;

public final class SearchFavoriteLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchFavoriteLocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchFavoriteLocationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built once, when create() first loads this holder class, with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final SearchFavoriteLocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchFavoriteLocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
