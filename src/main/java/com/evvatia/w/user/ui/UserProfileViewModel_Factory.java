/*
 * Dagger factory that builds UserProfileViewModel from a UserRepository, a RouteRepository, and
 * the route and track downloader interactors. get draws one value from each provider and hands
 * them to newInstance. newInstance then calls the view model's constructor in that same argument
 * order.
 */
package com.evvatia.w.user.ui;

import com.evvatia.w.offline.TrackDownloaderInteractor;
import com.evvatia.w.route.data.RouteRepository;
import com.evvatia.w.route.offline.RouteDownloaderInteractor;
import com.evvatia.w.user.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserProfileViewModel_Factory implements Factory<UserProfileViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RouteRepository> repositoryProvider;

  private final Provider<RouteDownloaderInteractor> interactorProvider;

  private final Provider<TrackDownloaderInteractor> trackInteractorProvider;

  // Stores providers only; nothing is built until get is called.
  public UserProfileViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RouteRepository> repositoryProvider,
      Provider<RouteDownloaderInteractor> interactorProvider,
      Provider<TrackDownloaderInteractor> trackInteractorProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.interactorProvider = interactorProvider;
    this.trackInteractorProvider = trackInteractorProvider;
  }

  @Override
  public UserProfileViewModel get() {
    // Each call creates a new view model, with its dependencies fetched at that moment.
    return newInstance(userRepositoryProvider.get(), repositoryProvider.get(), interactorProvider.get(), trackInteractorProvider.get());
  }

  // Static counterpart of the constructor.
  public static UserProfileViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RouteRepository> repositoryProvider,
      Provider<RouteDownloaderInteractor> interactorProvider,
      Provider<TrackDownloaderInteractor> trackInteractorProvider) {
    return new UserProfileViewModel_Factory(userRepositoryProvider, repositoryProvider, interactorProvider, trackInteractorProvider);
  }

  // Lets callers build the view model from ready values without providers. The argument order must
  // match the constructor.
  public static UserProfileViewModel newInstance(UserRepository userRepository,
      RouteRepository repository, RouteDownloaderInteractor interactor,
      TrackDownloaderInteractor trackInteractor) {
    return new UserProfileViewModel(userRepository, repository, interactor, trackInteractor);
  }
}
