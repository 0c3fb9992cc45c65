/*
 * Contract the activity's component fulfils to inject fields into a FavoriteLocationsActivity.
 */
package com.evvatia.w.widget.favoriteLocations;

public interface FavoriteLocationsActivity_GeneratedInjector {
  void injectFavoriteLocationsActivity(FavoriteLocationsActivity favoriteLocationsActivity);
}
