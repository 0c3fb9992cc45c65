/*
 * Builds the app's networking stack and shared singletons for Hilt. Two OkHttp clients feed two
 * Retrofits of the same name. "EvvatiaAuth" adds a disk cache, auth and platform headers, an
 * offline cache fallback and response-checking interceptors, while "Basic" only applies the server
 * setting. Both Retrofits take the one base URL from provideBaseUrl and differ only in client and
 * Gson, and most API interfaces are proxies created from the "EvvatiaAuth" one. The remaining
 * providers build repositories and managers from the application context, several of them sharing
 * CurrentUser, RevenueCatRepository or CommonRepository.
 */
package com.evvatia.w.di

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.evvatia.w.auth.AuthDataSource
import com.evvatia.w.common.data.CacheableInterceptor
import com.evvatia.w.common.data.CommonDataSource
import com.evvatia.w.common.data.CommonRepository
import com.evvatia.w.common.data.EmailValidationInterceptor
import com.evvatia.w.common.data.NoConnectivityException
import com.evvatia.w.common.data.PurchaseRefresher
import com.evvatia.w.common.data.RateLimitHitInterceptor
import com.evvatia.w.common.data.UnauthorisedInterceptor
import com.evvatia.w.comms.ApiClient
import com.evvatia.w.entities_json.TrackGeometry
import com.evvatia.w.entities_json.TrackGeometryAdapter
import com.evvatia.w.filter.manager.GradeManager
import com.evvatia.w.firebase.FeatureFlagManager
import com.evvatia.w.map.data.datasource.BiodivDataSource
import com.evvatia.w.map.data.datasource.GoogleApiDataSource
import com.evvatia.w.map.data.datasource.MapDataSource
import com.evvatia.w.map.data.datasource.TrackDataSource
import com.evvatia.w.notification.data.NotificationDataSource
import com.evvatia.w.outing.CompletedDataSource
import com.evvatia.w.playstore.AppDatabase
import com.evvatia.w.repository.user.CurrentUser
import com.evvatia.w.revenuecat.RevenueCatRepository
import com.evvatia.w.route.data.remote.RouteDataSource
import com.evvatia.w.shared.ObjectSingleton
import com.evvatia.w.store.premium.BillingRepository
import com.evvatia.w.store.premium.notification.NotificationHelper
import com.evvatia.w.summit.data.SummitDataSource
import com.evvatia.w.user.datasource.UserDataSource
import com.evvatia.w.utils.NetworkUtils
import com.evvatia.w.utils.ServerSetting
import com.evvatia.w.utils.Utils
import com.evvatia.w.weather.data.WeatherDataSource

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.io.File
import java.io.IOException

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

@Module
@InstallIn(SingletonComponent::class)
object EvvatiaModule {

    @Provides
    @Singleton
    @Named("EvvatiaAuth")
    fun provideOkHttpClient(@ApplicationContext context: Context): OkHttpClient {

        // Offline requests below can only be answered from this disk cache in the app cache
        // directory, so its size, 250 * 1024 * 1024 = 262,144,000 bytes, bounds what stays
        // readable without a network.
        val builder = OkHttpClient.Builder()
            .cache(Cache(File(context.cacheDir, "http-cache"), 250 * 1024 * 1024L)) // 250 MB cache


        // Added first, so it sees each request before the interceptors added after it and sees
        // each response after them.
        builder.addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                // A copy of the incoming request, so headers set on it reach only the forwarded
                // request; it shadows the outer client builder.
                val builder = chain.request().newBuilder()
                Timber.d("Request body: ${chain.request().url}")
                Timber.d("Request body: ${chain.request().body}")

                // The host is matched as a substring of tokenHost, but a path segment must equal
                // the word exactly. For /v1/auth/login the segments are [v1, auth, login], so no
                // token or headers are added, while /v1/authors/1 still gets them.
                if (chain.request().url.host
                        .contains(ServerSetting.tokenHost()) && !chain.request().url.pathSegments.contains("auth")
                    && !chain.request().url.pathSegments.contains("register")
                    && !chain.request().url.pathSegments.contains("forgot")
                ) {
                    // The token is read from preferences on every request, so a newly stored token
                    // applies to the next call without rebuilding the client.
                    val accessToken = "Bearer ${Utils.getPrefString(context, "oauth.accesstoken")}"

                    if (!chain.request().url.pathSegments.contains("auth")) {
                        builder.addHeader("Authorization", accessToken)
                    }

                    builder.addHeader("platform", "android")
                    builder.addHeader("version", "2.17.0")
                }

                if (!NetworkUtils.isInternetAvailable(context)) {
                    builder.removeHeader("Pragma")
                    builder.addHeader(
                        "Cache-Control",
                        "public, only-if-cached, max-stale=$SecondsInOneMonth"
                    )
                }

                // Any exception from here on, including ones thrown by later interceptors or the
                // network, reaches callers as NoConnectivityException carrying only the request
                // URL.
                return try {
                    chain.proceed(builder.build())
                } catch (e: Exception) {
                    throw NoConnectivityException(chain.request().url.toString())
                }
            }
        })

        // These three run after the header step on the way out and before it on the way back, so
        // they see requests already carrying Authorization and see responses first.
        builder.addInterceptor(
            UnauthorisedInterceptor(
                context,
            )
        )

        builder.addInterceptor(
            EmailValidationInterceptor(
                context,
            )
        )

        builder.addInterceptor(
            RateLimitHitInterceptor(
                context,
            )
        )

        // As a network interceptor it runs only for requests that reach the network, not for cache
        // hits. It sits between the cache and the wire, so the responses it returns are what the
        // cache stores.
        builder.addNetworkInterceptor(CacheableInterceptor())

        return builder.build()
    }

    /**
     * Has no cache and no added headers; its one interceptor applies the server setting.
     */
    @Provides
    @Singleton
    @Named("Basic")
    fun provideBasicOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .addInterceptor(ServerSetting.interceptor) // Aurora's URL is written into AuroraApi
        return builder.build()
    }

    @Provides
    @Singleton
    @Named("EvvatiaAuth")
    fun provideRetrofit(
        @Named("EvvatiaAuth") okHttpClient: OkHttpClient,
        baseUrl: String,
    ): Retrofit {

        // Calls provideGson directly, so this converter always has the TrackGeometry adapter
        // regardless of how Gson is bound elsewhere.
        return Retrofit.Builder()
            .addConverterFactory(
                GsonConverterFactory.create(provideGson()),
            )
            .baseUrl(baseUrl) // must end in '/'
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    @Named("Basic")
    fun provideBasicRetrofit(
        @Named("Basic") okHttpClient: OkHttpClient,
        baseUrl: String,
    ): Retrofit {
        // With this Gson, fields lacking @Expose are neither written nor read, so models passed
        // through the Basic Retrofit need each field annotated.
        return Retrofit.Builder()
            .addConverterFactory(
                GsonConverterFactory.create(
                    provideGsonExcludeFieldsWithoutExposeAnnotation(),
                ),
            )
            .baseUrl(baseUrl) // must end in '/'
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    fun provideApiClient(
        @Named("EvvatiaAuth") retrofit: Retrofit,
    ): ApiClient {
        return retrofit.create(ApiClient::class.java)
    }

    @Provides
    @Singleton
    fun provideApi(
        @Named("EvvatiaAuth") retrofit: Retrofit,
    ): UserDataSource {
        return retrofit.create(UserDataSource::class.java)
    }

    @Provides
    fun provideCompletedService(
        @Named("EvvatiaAuth") retrofit: Retrofit,
    ): CompletedDataSource {
        return retrofit.create(CompletedDataSource::class.java)
    }

    @Provides
    fun provideNotificationService(
        @Named("EvvatiaAuth") retrofit: Retrofit,
    ): NotificationDataSource {
        return retrofit.create(NotificationDataSource::class.java)
    }

    @Provides
    fun provideCommonService(
        @Named("EvvatiaAuth") retrofit: Retrofit,
    ): CommonDataSource {
        return retrofit.create(CommonDataSource::class.java)
    }

    @Provides
    fun provideBioDivService(
        @Named("EvvatiaAuth") retrofit: Retrofit,
    ): BiodivDataSource {
        return retrofit.create(BiodivDataSource::class.java)
    }

    @Provides
    fun provideWeatherService(
        @Named("EvvatiaAuth") retrofit: Retrofit,
    ): WeatherDataSource {
        return retrofit.create(WeatherDataSource::class.java)
    }

    @Provides
    fun provideSummitService(
        @Named("EvvatiaAuth") retrofit: Retrofit,
    ): SummitDataSource {
        return retrofit.create(SummitDataSource::class.java)
    }

    @Provides
    fun provideMapService(
        @Named("EvvatiaAuth") retrofit: Retrofit,
    ): MapDataSource {
        return retrofit.create(MapDataSource::class.java)
    }

    @Provides
    fun provideTrackService(
        @Named("EvvatiaAuth") retrofit: Retrofit,
    ): TrackDataSource {
        return retrofit.create(TrackDataSource::class.java)
    }

    @Provides
    fun provideRouteService(
        @Named("EvvatiaAuth") retrofit: Retrofit,
    ): RouteDataSource {
        return retrofit.create(RouteDataSource::class.java)
    }

    @Provides
    fun provideGoogleAPIService(
        retrofit: Retrofit,
    ): GoogleApiDataSource {
        return retrofit.create(GoogleApiDataSource::class.java)
    }

    @Provides
    @Singleton
    fun provideAuthApi(
        @Named("EvvatiaAuth") retrofit: Retrofit,
    ): AuthDataSource {
        return retrofit.create(AuthDataSource::class.java)
    }

    @Provides
    @Suppress
    fun provideGson(): Gson {
        return GsonBuilder().registerTypeAdapter(
            TrackGeometry::class.java,
            TrackGeometryAdapter(),
        ).create()
    }

    @Suppress
    fun provideGsonExcludeFieldsWithoutExposeAnnotation(): Gson {
        return GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .create()
    }

    // Providing CurrentUser with context
    @Provides
    @Singleton
    fun provideCurrentUser(
        @ApplicationContext context: Context,
        revenueCatRepository: RevenueCatRepository,
        apiClient: ApiClient,
    ): CurrentUser {
        return CurrentUser(context, revenueCatRepository, apiClient)
    }

    @Provides
    @Singleton
    fun provideDatabase(
        @ApplicationContext appContext: Context,
    ): AppDatabase {
        return AppDatabase.getInstance(appContext)
    }

    @Provides
    @Singleton
    fun providePurchaseRefresher(): PurchaseRefresher {
        return PurchaseRefresher()
    }

    @Provides
    @Singleton
    fun provideGradeManager(
        @ApplicationContext context: Context,
        commonRepository: CommonRepository,
    ): GradeManager {
        return GradeManager(context, commonRepository)
    }

    @Provides
    @Singleton
    fun provideObjectSingleton(
        @ApplicationContext context: Context,
        commonRepository: CommonRepository,
    ): ObjectSingleton {
        return ObjectSingleton(context, commonRepository)
    }

    @Provides
    fun provideBillingRepository(
        @ApplicationContext context: Context,
        currentUser: CurrentUser,
        revenueCatRepository: RevenueCatRepository,
    ): BillingRepository {
        return BillingRepository(context, currentUser, revenueCatRepository)
    }

    @Provides
    @Singleton
    fun provideRevenueCatRepository(@ApplicationContext context: Context): RevenueCatRepository {
        return RevenueCatRepository(context)
    }

    @Provides
    fun provideNotificationHelper(@ApplicationContext context: Context): NotificationHelper {
        return NotificationHelper(context)
    }

    @Provides
    @Singleton
    fun provideFeatureFlagManager(): FeatureFlagManager {
        // Returns the Kotlin object itself, so injected and direct references are the same
        // instance.
        return FeatureFlagManager
    }

    @Provides
    @Singleton
    fun provideBaseUrl(): String {
        // Read once, when the first Retrofit is built; later ServerSetting changes don't alter the
        // base URL of either singleton Retrofit.
        return ServerSetting.baseUrl()
    }
}
