/*
 * Holds the state of a route detail screen that shows either a plain route or a paid topo wrapping
 * a route. getDetailRouteOrTopo fills it from the repository cache or, on a miss or forced
 * refresh, from the network on the IO dispatcher, and loadStandardRoute or loadTopoDetail then
 * sets route and, for topos, protopoDetailed, which most getters read before falling back to
 * route. Results reach the screen through LiveData and SingleLiveEvent fields posted from
 * coroutines rather than return values. Offline saving, wishlist, follow and outing calls do
 * nothing useful until a route has been loaded.
 */
package com.evvatia.w.route.detail.presentation

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mapbox.geojson.Point
import com.evvatia.w.R
import com.evvatia.w.common.data.BinaryResult
import com.evvatia.w.common.data.CommonRepository
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.presentation.SingleLiveEvent
import com.evvatia.w.common.presentation.trackCoordinates
import com.evvatia.w.common.presentation.trackPoints
import com.evvatia.w.entities_json.AvalancheReport
import com.evvatia.w.entities_json.Completed
import com.evvatia.w.entities_json.Geometry
import com.evvatia.w.entities_json.Route
import com.evvatia.w.entities_json.SourceInternal
import com.evvatia.w.entities_json.Summit
import com.evvatia.w.entities_json.User
import com.evvatia.w.entities_json.WeatherForecast
import com.evvatia.w.geo.toLatLng
import com.evvatia.w.offline.MapStyleDownloaderInteractorImpl
import com.evvatia.w.outing.CompletedRepository
import com.evvatia.w.repository.user.CurrentUser
import com.evvatia.w.revenuecat.RevenueCatRepository
import com.evvatia.w.route.data.RouteOfflineStorable
import com.evvatia.w.route.data.RouteRepository
import com.evvatia.w.route.data.TopoDetailed
import com.evvatia.w.route.data.TopoPurchase
import com.evvatia.w.route.domain.trackCoordinates
import com.evvatia.w.route.domain.trackPoints
import com.evvatia.w.route.offline.RouteDownloaderInteractor
import com.evvatia.w.route.presentation.activitiesRepresentation
import com.evvatia.w.route.presentation.hasProtopoAvailable
import com.evvatia.w.user.repository.UserRepository
import com.evvatia.w.weather.data.WeatherRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * interactor, routeRepository and currentUser are internal rather than private, so other code in
 * the same module can reach them.
 */
class RouteDetailViewModel @Inject constructor(
    internal val interactor: RouteDownloaderInteractor,
    private val mapStyleDownloaderInteractor: MapStyleDownloaderInteractorImpl,
    private val completedRepository: CompletedRepository,
    private val commonRepository: CommonRepository,
    private val weatherRepository: WeatherRepository,
    internal val routeRepository: RouteRepository,
    private val userRepository: UserRepository,
    private val revenueCatRepository: RevenueCatRepository,
    internal val currentUser: CurrentUser
) : ViewModel() {
    /**
     * One-shot signal posted by showStore when a user without premium asks to save offline.
     */
    val showShop = SingleLiveEvent<Boolean>()
    /**
     * One-shot signal posted by showUnlockFirst when a locked topo is asked to go offline.
     */
    val cancelOfflineAndShowError = SingleLiveEvent<Boolean>()

    /**
     * Set only by loadTopoDetail, and no method here sets it back to null, so once a topo is
     * loaded isUsingProtopo stays true.
     */
    var protopoDetailed: TopoDetailed? = null
        private set
    /**
     * For a topo this is the route embedded in it, so route-based calls keep working in topo mode.
     */
    var route: Route? = null
        private set
    private var summit: Summit? = null

    // region LiveData
    val messageIdLiveData = SingleLiveEvent<Int>()
    val errorIdLiveData = SingleLiveEvent<Int>()
    /**
     * Posted true after a successful download and false whenever saving is refused or fails, so
     * the offline toggle can reset itself.
     */
    val offlineLiveData = MutableLiveData<Boolean>()
    val onWishlistLiveData = MutableLiveData<Boolean>()
    /**
     * True while interactor.download runs and false after either outcome.
     */
    val dowloadingLiveData = MutableLiveData<Boolean>()
    val weatherDataCurrent = SingleLiveEvent<WeatherForecast>()
    val avalancheReport = SingleLiveEvent<AvalancheReport>()
    val outingsList = SingleLiveEvent<List<Completed>>()
    val userSourceData = SingleLiveEvent<DataResult<User>>()
    val detailedRoute = SingleLiveEvent<Route>()
    /**
     * Formatted store price from fetchTopoPrice; createProtopoPurchase returns null while it has
     * no value.
     */
    val topoPrice = SingleLiveEvent<String>()
    /**
     * Holds the topo's purchased flag from loadTopoDetail, or true after unlockProtopo.
     */
    val unlockTopo = SingleLiveEvent<Boolean>()
    // endregion

    fun getSummit(): Summit? = route?.summit

    /**
     * True only for a plain route whose data says a topo exists, so the screen can offer switching
     * to it.
     */
    fun getDisplayTopoIsAvailable(): Boolean = !isUsingProtopo() && route?.hasProtopoAvailable == true

    /**
     * True only in topo mode when the topo's packs list is non-null and non-empty.
     */
    fun getDisplayPackIsAvailable(): Boolean = isUsingProtopo() && protopoDetailed?.packs.isNullOrEmpty().not()

    /**
     * Null when no route is loaded or its proTopo list is null or empty.
     */
    fun getRouteTopoId(): Int? {
        val route = route
        return route?.proTopo?.firstOrNull()?.id
    }

    /**
     * The topo's track wins; the route's is used only when the topo or its track is null, not when
     * it is empty.
     */
    fun getTrackPoints(): List<Point>? {
        return protopoDetailed?.trackPoints ?: route?.trackPoints
    }

    fun getTrackCoordinates(): List<List<Double>>? {
        return protopoDetailed?.trackCoordinates ?: route?.trackCoordinates
    }

    /**
     * Returns null until both a price and a topo are loaded. A loaded topo is expected to carry an
     * iap SKU; without one the !! throws a NullPointerException.
     */
    fun createProtopoPurchase(context: Context): TopoPurchase? {
        val price = topoPrice.value ?: return null
        val protopo = protopoDetailed ?: return null
        return TopoPurchase(
            protopo.id,
            route?.name ?: "",
            getTopoSKU()!!,
            getInternalSource()?.name ?: "",
            price,
            route?.activitiesRepresentation(context)
        )
    }

    /**
     * Anything but true counts as locked, so a topo is locked until unlockTopo has received true,
     * including before its purchased flag has been posted.
     */
    fun isProtopoLocked(): Boolean = unlockTopo.value != true && isUsingProtopo()

    /**
     * The topo's user takes precedence over the route's source as the credited author.
     */
    fun getInternalSource(): SourceInternal? {
        val user = protopoDetailed?.user
        if (user != null) {
            return user
        }

        return route?.source
    }

    fun getTopoSKU(): String? {
        return protopoDetailed?.iap?.sku
    }

    /**
     * The topo's first photo is preferred; the route's first media item is only a fallback.
     */
    fun getCoverImage(): String? {
        val firstUrlOfProtopo = protopoDetailed?.photos?.firstOrNull()?.originalUrl
        val routeFirst = route?.media?.firstOrNull()?.originalUrl

        if (firstUrlOfProtopo != null) {
            return firstUrlOfProtopo
        }

        return routeFirst

    }

    /**
     * For example id 42 with useTopo true looks up "topo_42". A cache hit is loaded at once on the
     * caller's thread; otherwise the request runs on the IO dispatcher, and a non-success result
     * posts nothing.
     */
    fun getDetailRouteOrTopo(id: Int, useTopo: Boolean, forceRefresh: Boolean) {
        // Topos are cached under a prefixed key so they don't collide with route ids
        val key = if (!useTopo) {
            id.toString()
        } else {
            "topo_$id"
        }

        // The type of the cached object, not useTopo, decides which loader runs.
        val routeOrTopo = routeRepository.getCachedRouteOrTopo(key)
        if (routeOrTopo != null && !forceRefresh) {
            if (routeOrTopo is Route) {
                loadStandardRoute(routeOrTopo)
            } else if (routeOrTopo is TopoDetailed) {
                loadTopoDetail(routeOrTopo)
            }
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                if (useTopo.not()) {
                    val networkRoute = routeRepository.getRoute(id)
                    if (networkRoute is DataResult.Success) {
                        val route = networkRoute.data
                        if (route is Route) {
                            loadStandardRoute(route)
                        }
                    }
                } else {
                    val networkTopo = routeRepository.getTopo(id)
                    if (networkTopo is DataResult.Success) {
                        val route = networkTopo.data
                        if (route is TopoDetailed) {
                            loadTopoDetail(route)
                        }
                    }
                }
            }
        }
    }

    /**
     * Called on the caller's thread for cache hits and on IO for network loads, so it posts
     * instead of setting values.
     */
    internal fun loadStandardRoute(detail: Route) {
        detailedRoute.postValue(detail)
        this.route = detail
    }

    /**
     * protopoDetailed must be set before fetchTopoPrice, which reads the SKU through it.
     */
    internal fun loadTopoDetail(topo: TopoDetailed) {
        protopoDetailed = topo
        route = topo.route
        unlockTopo.postValue(topo.purchased)
        fetchTopoPrice()
        detailedRoute.postValue(topo.route)
    }

    /**
     * Reloads the current topo bypassing the cache so a new purchase shows up; does nothing for
     * plain routes.
     */
    fun refreshIsPurchased() {
        protopoDetailed?.apply {
            getDetailRouteOrTopo(id, true, true)
        }
    }

    /**
     * value true follows and false unfollows. A failure posts a connectivity error, and onResponse
     * is still called on the main dispatcher with the result.
     */
    fun followRoute(value: Boolean, onResponse: (BinaryResult) -> Unit) {
        val route = this.route
        route ?: return
        val id = route.id
        viewModelScope.launch(Dispatchers.IO) {
            val followResult: BinaryResult = if (value.not()) {
                routeRepository.unfollow(id)
            } else {
                routeRepository.follow(id)
            }

            if (followResult is BinaryResult.Failure) {
                errorIdLiveData.postValue(R.string.general_connectivity_error)
            }
            withContext(Dispatchers.Main) {
                onResponse(followResult)
            }
        }
    }

    /**
     * The topo is preferred as the object to store. Turning on checks premium first, then the topo
     * lock, and only then downloads; turning off deletes without either check.
     */
    fun toggleOfflineRoute(offline: Boolean, context: Context) {
        val route = protopoDetailed ?: route
        route ?: return

        viewModelScope.launch(Dispatchers.IO) {
            if (offline) {
                if (!currentUser.hasPremium()) {
                    showStore()
                } else {
                    if (isUsingProtopo() && isProtopoLocked()) {
                        showUnlockFirst()
                    } else {
                        // Map style packs are requested on the main dispatcher before the route
                        // download starts.
                        withContext(Dispatchers.Main) { mapStyleDownloaderInteractor.downloadPacks() }
                        download(route)
                    }
                }
            } else {
                interactor.deleteOffline(route)
            }
        }
    }

    /**
     * on_wishlist becomes true only on success, so a failed add shows the route as not wishlisted.
     */
    fun addRouteToWishlist() {
        protopoDetailed ?: route ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val toWishlist = userRepository.addToWishlist(route!!.id)
            route!!.on_wishlist = toWishlist is DataResult.Success
            onWishlistLiveData.postValue(route!!.on_wishlist)
            reportAnyErrors(toWishlist)
        }
    }

    /**
     * The flag changes only on success; a failure reposts the previous state alongside the error.
     */
    fun removeRouteFromWishlist() {
        protopoDetailed ?: route ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val fromWishlist = userRepository.removeFromWishlist(route!!.id)
            if (fromWishlist is DataResult.Success) {
                route!!.on_wishlist = false
            }
            onWishlistLiveData.postValue(route!!.on_wishlist)
            reportAnyErrors(fromWishlist)
        }
    }

    /**
     * Any result that is not a success, including null, posts the generic error.
     */
    private fun reportAnyErrors(apiCallResult: DataResult<Route>?) {
        if (apiCallResult !is DataResult.Success) {
            errorIdLiveData.postValue(R.string.unknown_error_generic)
        }
    }

    /**
     * Without a SKU or a matching store product topoPrice stays unset, so createProtopoPurchase
     * keeps returning null.
     */
    private fun fetchTopoPrice() {
        getTopoSKU()?.let {
            revenueCatRepository.getProductFrom(it)
                ?.let { product ->
                    // A product whose price is unknown shows the dash placeholder of the store lists.
                    topoPrice.postValue(product.price.formatted ?: "--\u20ac")
                }
        }
    }

    /**
     * Unlocks only locally; refreshIsPurchased reloads the purchased flag from the server.
     */
    fun unlockProtopo() {
        unlockTopo.postValue(true)
    }

    internal fun showStore() {
        showShop.postValue(true)
        offlineLiveData.postValue(false)
    }

    internal fun showUnlockFirst() {
        cancelOfflineAndShowError.postValue(true)
        offlineLiveData.postValue(false)
    }

    /**
     * Suspends inside the IO coroutine of toggleOfflineRoute; any result other than
     * BinaryResult.Success is treated as a failure.
     */
    internal suspend fun download(route: RouteOfflineStorable) {
        dowloadingLiveData.postValue(true)
        val result = interactor.download(route)
        if (result == BinaryResult.Success) {
            offlineLiveData.postValue(true)
            dowloadingLiveData.postValue(false)
        } else {
            errorIdLiveData.postValue(R.string.offline_route_saving_failure)
            offlineLiveData.postValue(false)
            dowloadingLiveData.postValue(false)
        }
    }

    /**
     * Checks the topo's offlineId in topo mode and the route's otherwise; with nothing loaded the
     * callback gets false at once.
     */
    fun isOffline(result: (Boolean) -> Unit) {
        val route = if (isUsingProtopo()) protopoDetailed else route
        if (route == null) {
            result(false)
        } else {
            interactor.routeExists(route.offlineId, result)
        }
    }

    fun cancelMapDownload() {
        interactor.cancelDownload()
    }

    /**
     * Does nothing without a loaded route; a non-success result or data that is not a list posts
     * nothing.
     */
    fun fetchCompletedList() {
        route?.let {
            val routeId = it.id
            viewModelScope.launch(Dispatchers.IO) {
                val result = completedRepository.fetchCompletedFor(routeId)
                if (result is DataResult.Success) {
                    val data = result.data as? List<Completed>
                    data?.let {
                        outingsList.postValue(data)
                    }
                }
            }
        }
    }

    /**
     * Only a successful result holding a WeatherForecast is posted; failures post nothing.
     */
    fun fetchWeather(summitGeometry: Geometry) {
        viewModelScope.launch(Dispatchers.IO) {
            val coordinates = summitGeometry.coordinates.toLatLng()

            val weatherResult = weatherRepository.fetchWeatherFullForecastFor(coordinates)
            if (weatherResult is DataResult.Success) {
                val data = weatherResult.data
                (data as? WeatherForecast)?.let {
                    weatherDataCurrent.postValue(data)
                }
            }
        }
    }

    /**
     * Same shape as fetchWeather: only a successful AvalancheReport is posted.
     */
    fun fetchAvalanche(summitGeometry: Geometry) {
        viewModelScope.launch(Dispatchers.IO) {
            val coordinates = summitGeometry.coordinates.toLatLng()

            val avalancheResult = commonRepository.fetchAvalancheBulletinFor(coordinates)
            if (avalancheResult is DataResult.Success) {
                val data = avalancheResult.data
                (data as? AvalancheReport)?.let {
                    avalancheReport.postValue(data)
                }
            }
        }
    }

    /**
     * Unlike the other fetches, the whole DataResult is posted, so observers also see failures.
     */
    fun fetchUser(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val user = userRepository.getUser(id)
            userSourceData.postValue(user)
        }
    }

    fun isUsingProtopo() = protopoDetailed != null
    /**
     * Only stores the summit; getSummit reads the loaded route's summit instead of this field.
     */
    fun setSummit(summit: Summit?) {
        this.summit = summit
    }
}
