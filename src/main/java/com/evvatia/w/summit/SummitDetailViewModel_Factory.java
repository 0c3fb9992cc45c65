/*
 * Registers how Dagger builds a SummitDetailViewModel from four repository providers. The
 * providers are stored when the factory is made, through the constructor or create. Each get()
 * call then pulls one object from every provider and passes them to newInstance, which runs the
 * view model constructor.
 */
package com.evvatia.w.summit;

import com.evvatia.w.common.data.CommonRepository;
import com.evvatia.w.summit.data.SummitRepository;
import com.evvatia.w.user.repository.UserRepository;
import com.evvatia.w.weather.data.WeatherRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SummitDetailViewModel_Factory implements Factory<SummitDetailViewModel> {
  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<WeatherRepository> weatherRepositoryProvider;

  private final Provider<SummitRepository> summitRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SummitDetailViewModel_Factory(Provider<CommonRepository> commonRepositoryProvider,
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<SummitRepository> summitRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    this.summitRepositoryProvider = summitRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SummitDetailViewModel get() {
    // Every call asks all four providers again and returns a new view model. Whether the
    // repositories themselves are shared depends on how each provider is scoped. The argument
    // order must match the SummitDetailViewModel constructor.
    return newInstance(commonRepositoryProvider.get(), weatherRepositoryProvider.get(), summitRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static SummitDetailViewModel_Factory create(
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<SummitRepository> summitRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SummitDetailViewModel_Factory(commonRepositoryProvider, weatherRepositoryProvider, summitRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Callers that already hold the four repositories can build the view model here directly, with
   * no provider lookups.
   */
  public static SummitDetailViewModel newInstance(CommonRepository commonRepository,
      WeatherRepository weatherRepository, SummitRepository summitRepository,
      UserRepository userRepository) {
    return new SummitDetailViewModel(commonRepository, weatherRepository, summitRepository, userRepository);
  }
}
