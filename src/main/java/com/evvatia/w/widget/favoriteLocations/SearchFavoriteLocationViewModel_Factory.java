/*
 * Builds a SearchFavoriteLocationViewModel for Dagger from a geocoding repository. get() resolves
 * the provider on every call and passes the value to newInstance, so each call returns a new view
 * model. newInstance also accepts a repository the caller already holds.
 */
package com.evvatia.w.widget.favoriteLocations;

import com.evvatia.w.map.data.repository.MapboxGeocodingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchFavoriteLocationViewModel_Factory implements Factory<SearchFavoriteLocationViewModel> {
  /**
   * This provider is the factory's only state and is set once in the constructor.
   */
  private final Provider<MapboxGeocodingRepository> mapboxGeocodingRepositoryProvider;

  public SearchFavoriteLocationViewModel_Factory(
      Provider<MapboxGeocodingRepository> mapboxGeocodingRepositoryProvider) {
    this.mapboxGeocodingRepositoryProvider = mapboxGeocodingRepositoryProvider;
  }

  @Override
  public SearchFavoriteLocationViewModel get() {
    // The repository comes from the provider at call time, so its lifetime follows the graph's
    // binding.
    return newInstance(mapboxGeocodingRepositoryProvider.get());
  }

  public static SearchFavoriteLocationViewModel_Factory create(
      Provider<MapboxGeocodingRepository> mapboxGeocodingRepositoryProvider) {
    return new SearchFavoriteLocationViewModel_Factory(mapboxGeocodingRepositoryProvider);
  }

  public static SearchFavoriteLocationViewModel newInstance(
      MapboxGeocodingRepository mapboxGeocodingRepository) {
    return new SearchFavoriteLocationViewModel(mapboxGeocodingRepository);
  }
}
