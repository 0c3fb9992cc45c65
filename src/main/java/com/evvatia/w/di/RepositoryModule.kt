/*
 * Maps each repository and downloader interactor interface to its implementation class, so callers
 * depend only on the interface. Every binding is @Singleton, so the component builds each
 * implementation once and shares that instance with all consumers. @Binds methods have no body;
 * Dagger reads only the parameter type to decide what to construct. Each implementation must
 * therefore be injectable itself, with its own dependencies coming from the graph.
 */
package com.evvatia.w.di

import com.evvatia.w.auth.AuthRepository
import com.evvatia.w.auth.AuthRepositoryImpl
import com.evvatia.w.common.data.CommonRepository
import com.evvatia.w.common.data.CommonRepositoryImpl
import com.evvatia.w.map.data.repository.MapDataRepository
import com.evvatia.w.map.data.repository.MapDataRepositoryImpl
import com.evvatia.w.map.data.repository.MapboxGeocodingRepository
import com.evvatia.w.map.data.repository.MapboxGeocodingRepositoryImpl
import com.evvatia.w.map.data.repository.OfflineMapRepository
import com.evvatia.w.map.data.repository.OfflineMapRepositoryImpl
import com.evvatia.w.map.data.repository.TracRepositoryImpl
import com.evvatia.w.map.data.repository.TracksRepository
import com.evvatia.w.notification.data.NotificationRepository
import com.evvatia.w.notification.data.NotificationRepositoryImpl
import com.evvatia.w.offline.MapStyleDownloaderInteractor
import com.evvatia.w.offline.MapStyleDownloaderInteractorImpl
import com.evvatia.w.offline.TrackDownloaderInteractor
import com.evvatia.w.offline.TrackDownloaderInteractorImpl
import com.evvatia.w.outing.CompletedRepository
import com.evvatia.w.outing.CompletedRepositoryImpl
import com.evvatia.w.pictures.data.PictureRepository
import com.evvatia.w.pictures.data.PictureRepositoryImpl
import com.evvatia.w.route.data.RouteRepository
import com.evvatia.w.route.data.RouteRepositoryImpl
import com.evvatia.w.route.offline.RouteDownloaderInteractor
import com.evvatia.w.route.offline.RouteDownloaderInteractorImpl
import com.evvatia.w.spotlight.SpotlightRepository
import com.evvatia.w.spotlight.SpotlightRepositoryImpl
import com.evvatia.w.summit.data.SummitRepository
import com.evvatia.w.summit.data.SummitRepositoryImpl
import com.evvatia.w.trackdrawer.MapboxRepository
import com.evvatia.w.trackdrawer.MapboxRepositoryImpl
import com.evvatia.w.user.outdooractivities.data.OutdoorActivityRepository
import com.evvatia.w.user.outdooractivities.data.OutdoorActivityRepositoryImpl
import com.evvatia.w.user.repository.AuroraRepository
import com.evvatia.w.user.repository.AuroraRepositoryImpl
import com.evvatia.w.user.repository.UserRepository
import com.evvatia.w.user.repository.UserRepositoryImpl
import com.evvatia.w.weather.data.WeatherRepository
import com.evvatia.w.weather.data.WeatherRepositoryImpl
import com.evvatia.w.widget.favoriteLocations.FavoriteLocationRepository
import com.evvatia.w.widget.favoriteLocations.FavoriteLocationRepositoryImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class RepositoryModule {

    @Binds
    @Singleton
    abstract fun bindNotificationRepository(
        notificationRepository: NotificationRepositoryImpl
    ): NotificationRepository

    @Binds
    @Singleton
    abstract fun bindsCommonRepository(
        commonRepository: CommonRepositoryImpl
    ): CommonRepository

    /**
     * Binds MapDataRepository; Dagger ignores the method name, so renaming the method changes
     * nothing for callers.
     */
    @Binds
    @Singleton
    abstract fun bindsRouteMapRepository(
        routeMapRepository: MapDataRepositoryImpl
    ): MapDataRepository

    @Binds
    @Singleton
    abstract fun bindsSummitRepository(
        summitRepository: SummitRepositoryImpl
    ): SummitRepository

    @Binds
    @Singleton
    abstract fun bindsOutdoorActivityRepository(
        outdoorActivityRepository: OutdoorActivityRepositoryImpl
    ): OutdoorActivityRepository

    @Binds
    @Singleton
    abstract fun bindsWeatherRepository(
        weatherRepository: WeatherRepositoryImpl
    ): WeatherRepository

    @Binds
    @Singleton
    abstract fun bindsRouteRepository(
        routeRepository: RouteRepositoryImpl
    ): RouteRepository

    /**
     * The implementation class is TracRepositoryImpl while the interface is TracksRepository; any
     * class injecting TracksRepository receives the shared TracRepositoryImpl.
     */
    @Binds
    @Singleton
    abstract fun bindsTrackRepository(
        trackRepository: TracRepositoryImpl
    ): TracksRepository

    @Binds
    @Singleton
    abstract fun bindsSpotlightRepository(
        spotlightRepository: SpotlightRepositoryImpl
    ): SpotlightRepository

    @Binds
    @Singleton
    abstract fun bindsPictureRepository(
        pictureRepository: PictureRepositoryImpl
    ): PictureRepository

    /**
     * OfflineMapRepository, like the three downloader interactors below, is singleton-scoped.
     * Every caller therefore sees the same implementation instance and whatever state it holds.
     */
    @Binds
    @Singleton
    abstract fun bindsMapRepository(
        mapRepository: OfflineMapRepositoryImpl
    ): OfflineMapRepository

    /**
     * Interactors share this module with repositories; each interface may be bound only once
     * across the component, or Dagger reports a duplicate binding.
     */
    @Binds
    @Singleton
    abstract fun bindsRouteInteractor(
        routeInteractor: RouteDownloaderInteractorImpl
    ): RouteDownloaderInteractor

    @Binds
    @Singleton
    abstract fun bindTrackInteractor(
        trackInteractor: TrackDownloaderInteractorImpl
    ): TrackDownloaderInteractor

    @Binds
    @Singleton
    abstract fun bindMapStyleInteractor(
        mapStyleInteractor: MapStyleDownloaderInteractorImpl
    ): MapStyleDownloaderInteractor

    /**
     * The AuthRepositoryImpl bound here is the instance TokenRefreshModule passes to every
     * AuthTokenRefreshManager it builds.
     */
    @Binds
    @Singleton
    abstract fun bindAuthRepository(
        authRepository: AuthRepositoryImpl
    ): AuthRepository

    @Binds
    @Singleton
    abstract fun bindsMapboxGeocodingRepository(
        mapboxGeocodingRepository: MapboxGeocodingRepositoryImpl
    ): MapboxGeocodingRepository

    @Binds
    @Singleton
    abstract fun bindMapboxRepository(
        mapboxRepository: MapboxRepositoryImpl
    ): MapboxRepository

    @Binds
    @Singleton
    abstract fun bindsUserRepository(
        userRepository: UserRepositoryImpl
    ): UserRepository

    /**
     * The parameter name does not affect the binding; Dagger resolves it by the
     * AuroraRepositoryImpl type alone.
     */
    @Binds
    @Singleton
    abstract fun bindsAuroraRepository(
        userRepository: AuroraRepositoryImpl
    ): AuroraRepository

    @Binds
    @Singleton
    abstract fun bindsFavoriteLocationRepository(
        favoriteRepository: FavoriteLocationRepositoryImpl
    ): FavoriteLocationRepository

    /**
     * This network-side CompletedRepository is what CompletedDatabaseModule combines with the
     * local repository inside CompositeCompletedRepositoryImpl. Removing this binding leaves that
     * provider with no dependency to inject.
     */
    @Binds
    @Singleton
    abstract fun bindsCompletedRepository(
        completedRepository: CompletedRepositoryImpl
    ): CompletedRepository
}
