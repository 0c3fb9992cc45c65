/*
 * Builds FeedWidgetViewModel instances for Dagger. It keeps one Provider per constructor
 * dependency, and on each get() it asks every provider for a value and passes the three
 * repositories to the view model constructor. create() wraps the providers in a new factory.
 * newInstance() is the static path that calls the constructor directly with ready instances.
 */
package com.evvatia.w.feed;

import com.evvatia.w.common.data.CommonRepository;
import com.evvatia.w.weather.data.WeatherRepository;
import com.evvatia.w.widget.favoriteLocations.FavoriteLocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeedWidgetViewModel_Factory implements Factory<FeedWidgetViewModel> {
  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<WeatherRepository> weatherRepositoryProvider;

  private final Provider<FavoriteLocationRepository> favoriteLocationRepositoryProvider;

  public FeedWidgetViewModel_Factory(Provider<CommonRepository> commonRepositoryProvider,
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<FavoriteLocationRepository> favoriteLocationRepositoryProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    this.favoriteLocationRepositoryProvider = favoriteLocationRepositoryProvider;
  }

  @Override
  public FeedWidgetViewModel get() {
    // Providers are resolved on each call, not when the factory is built, so every view model gets
    // whatever instances their scopes give at that moment. The argument order must match the
    // constructor's parameter order.
    return newInstance(commonRepositoryProvider.get(), weatherRepositoryProvider.get(), favoriteLocationRepositoryProvider.get());
  }

  public static FeedWidgetViewModel_Factory create(
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<FavoriteLocationRepository> favoriteLocationRepositoryProvider) {
    return new FeedWidgetViewModel_Factory(commonRepositoryProvider, weatherRepositoryProvider, favoriteLocationRepositoryProvider);
  }

  public static FeedWidgetViewModel newInstance(CommonRepository commonRepository,
      WeatherRepository weatherRepository, FavoriteLocationRepository favoriteLocationRepository) {
    return new FeedWidgetViewModel(commonRepository, weatherRepository, favoriteLocationRepository);
  }
}
