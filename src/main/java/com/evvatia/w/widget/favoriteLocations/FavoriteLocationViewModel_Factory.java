/*
 * Builds a FavoriteLocationViewModel for Dagger from a FavoriteLocationRepository. The view model
 * depends on the repository type, so it receives whatever implementation the graph binds to it.
 * get() resolves the provider on every call; newInstance takes a value the caller already holds.
 */
package com.evvatia.w.widget.favoriteLocations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteLocationViewModel_Factory implements Factory<FavoriteLocationViewModel> {
  private final Provider<FavoriteLocationRepository> favoriteLocationRepositoryProvider;

  public FavoriteLocationViewModel_Factory(
      Provider<FavoriteLocationRepository> favoriteLocationRepositoryProvider) {
    this.favoriteLocationRepositoryProvider = favoriteLocationRepositoryProvider;
  }

  @Override
  public FavoriteLocationViewModel get() {
    // Each call constructs a new view model; nothing is cached here.
    return newInstance(favoriteLocationRepositoryProvider.get());
  }

  public static FavoriteLocationViewModel_Factory create(
      Provider<FavoriteLocationRepository> favoriteLocationRepositoryProvider) {
    return new FavoriteLocationViewModel_Factory(favoriteLocationRepositoryProvider);
  }

  public static FavoriteLocationViewModel newInstance(
      FavoriteLocationRepository favoriteLocationRepository) {
    return new FavoriteLocationViewModel(favoriteLocationRepository);
  }
}
