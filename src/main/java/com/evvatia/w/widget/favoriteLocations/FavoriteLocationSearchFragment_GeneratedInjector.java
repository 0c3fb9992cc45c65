/*
 * Contract the fragment's component fulfils to inject fields into a
 * FavoriteLocationSearchFragment.
 */
package com.evvatia.w.widget.favoriteLocations;

public interface FavoriteLocationSearchFragment_GeneratedInjector {
  void injectFavoriteLocationSearchFragment(FavoriteLocationSearchFragment favoriteLocationSearchFragment);
}
