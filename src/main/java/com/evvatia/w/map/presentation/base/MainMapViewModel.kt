/*
 * Holds the map screen's state: POIs, route tracks, recent outings and layer selections, each
 * exposed as single-event live data. refreshData starts a throttled IO job that asks the
 * repository for POIs in a bounding box and, alongside, for tracks in the same box. POI results
 * are merged on the main thread into the list already shown, while tracks replace their list. The
 * request body and protopo filtering come from filterManager, and mapPreferences persists the IGN
 * warning flag.
 */
package com.evvatia.w.map.presentation.base

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.CoordinateBounds
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.presentation.SingleLiveEvent
import com.evvatia.w.filter.manager.FilterManager
import com.evvatia.w.firebase.FeatureFlagManager
import com.evvatia.w.map.data.MapLayer
import com.evvatia.w.map.data.RouteMapItem
import com.evvatia.w.map.data.repository.MapDataRepository
import com.evvatia.w.map.presentation.dialog.MapPreferencesRepository
import com.evvatia.w.offline.MapStyleDownloaderInteractor
import com.evvatia.w.repository.user.CurrentUser
import com.evvatia.w.summit.toFeature
import com.evvatia.w.utils.Utils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MainMapViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val mapRepository: MapDataRepository,
    private val mapStyleOfflineInteractor: MapStyleDownloaderInteractor,
    val filterManager: FilterManager,
    val currentUser: CurrentUser,
    val featureFlagManager: FeatureFlagManager,
) : ViewModel() {

    /**
     * Epoch milliseconds of the last POI fetch that was not skipped, read and written from IO
     * coroutines. It starts at 0, so the first call is never throttled.
     */
    private var lastFetchTime: Long = 0L

    val poisToDisplay = SingleLiveEvent<List<Feature>>()
    val tracksToDisplay = SingleLiveEvent<List<RouteMapItem>>()
    val recentOutingsToDisplay = SingleLiveEvent<FeatureCollection>()
    val mapPreferences = MapPreferencesRepository(applicationContext)
    val availableWildLifeLayers = MapLayer.availableWildLifeLayers(applicationContext)
    val availableIGNWinterTrailLayer = MapLayer(MapLayer.MapLayerEnum.IgnWinterTrails, applicationContext)
    val selectedWildLifeAreaLayers = SingleLiveEvent<ArrayList<MapLayer>>()
    val selectedTrailLayer = SingleLiveEvent<MapLayer?>()
    val isRecentOutingsActivated = SingleLiveEvent<Boolean>()
    val isIGNRouteLayerActivated = SingleLiveEvent<Boolean>()
    /**
     * The getter always reads mapPreferences, so the backing field is written by the setter but
     * never read back.
     */
    var shouldDisplayIGNTrailsWarning: Boolean = true
        get() = mapPreferences.shouldDisplayIGNTrailsWarning
        set(value) {
            mapPreferences.shouldDisplayIGNTrailsWarning = value
            field = value
        }
    var shouldFilterProtopos: Boolean = false

    /**
     * Read once from the stored preference at construction; later preference changes show only if
     * this value is set again.
     */
    val isWinterMapBannerShown = MutableLiveData(Utils.getPrefBoolean(applicationContext, "shownWinterMapBanner"))

    val isDataFilterActive
        get() = filterManager.isFilterActive

    val hasAtLeastOneWildlifeLayerActivated
        get() = selectedWildLifeAreaLayers.value?.isNotEmpty() == true

    /**
     * True only when a selected layer has the key "BiodivSport"; false while no selection has been
     * set.
     */
    val isBiodivAreaActivated
        get() = selectedWildLifeAreaLayers.value?.any { it.key == "BiodivSport" } == true

    /**
     * Evaluated on each access, so every fetch sends the filters in force when the request starts.
     */
    val filterBody
        get() = filterManager.bodyFiltersForAPIRequest()

    val isPremium
        get() = currentUser.hasPremium()

    fun refreshData(boundingBox: CoordinateBounds, forceRefresh: Boolean) {
        fetchPOIs(boundingBox, forceRefresh)
    }

    fun manageMapStylePacksForOfflineUsage() {
        viewModelScope.launch(Dispatchers.Main) {
            mapStyleOfflineInteractor.downloadPacks()
        }
    }

    /**
     * Called on the main thread; set at once, so the next fetch does not merge its answer into the
     * POIs of the previous filters.
     */
    fun clearPOIs() {
        poisToDisplay.value = listOf()
    }

    fun filterProtopoPOIs() {
        // Keeps only features whose protopo property is true, and posts an empty list when nothing
        // is shown yet. It uses postValue, so the change lands asynchronously and the call may
        // come from any thread.
        val filteredPoi = poisToDisplay.value?.filter { it.getBooleanProperty(POI_FEATURE_PROTOPO_KEY) } ?: listOf()
        poisToDisplay.postValue(filteredPoi)
    }

    private fun fetchPOIs(boundingBox: CoordinateBounds, force: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val currentTime = System.currentTimeMillis()

            // Non-forced requests are throttled to one per second
            if (!force && (currentTime - lastFetchTime < 1000)) {
                Timber.d("Skip new request")
                return@launch
            }

            lastFetchTime = currentTime

            // Each corner is formatted as "latitude longitude" separated by a space; both
            // repository calls receive this form.
            val southWest = "${boundingBox.southwest.latitude()} ${boundingBox.southwest.longitude()}"
            val northEast = "${boundingBox.northeast.latitude()} ${boundingBox.northeast.longitude()}"
            val userLanguagePrefs = Utils.getLanguagePreference(applicationContext)
            // The route tracks of the same box, alongside.
            launch { fetchTracks(southWest, northEast, userLanguagePrefs) }
            val result = mapRepository.fetchPOIs(southWest, northEast, userLanguagePrefs, filterBody)

            when (result) {
                is DataResult.Success -> {
                    // Null data leaves the display unchanged. The merge runs on Main, so reading
                    // the current list and writing the result cannot interleave with clearPOIs or
                    // with another merge.
                    result.data?.map { it.toFeature() }?.let { listPOI -> withContext(Dispatchers.Main) {
                        val existedPoi = poisToDisplay.value ?: listOf()

                        // The union of the two sets drops duplicates from overlapping boxes, as
                        // far as Feature equality detects them. The resulting order follows the
                        // hash set, not the response.
                        val filteredPoi = existedPoi
                            .toHashSet()
                            .plus(listPOI.toHashSet())

                        // With the protopo filter active, previously shown features without the
                        // property are removed too, not only new ones.
                        if (filterManager.isProtopoFilterActive()) {
                            poisToDisplay.value = filteredPoi.filter { it.getBooleanProperty(POI_FEATURE_PROTOPO_KEY) }.toList()
                        } else {
                            poisToDisplay.value = filteredPoi.toList()
                        }
                    } }
                }

                is DataResult.Error -> {
                    // Fetch errors are ignored
                }
            }
        }
    }

    /**
     * The route tracks in the box replace the ones shown.
     */
    private suspend fun fetchTracks(southWest: String, northEast: String, userLanguagePrefs: String) {
        // A successful result replaces the whole track list, null data keeps the previous one, and
        // errors are only logged.
        when (val result = mapRepository.fetchTracks(southWest, northEast, userLanguagePrefs, filterBody)) {
            is DataResult.Success -> result.data?.let { tracksToDisplay.postValue(it) }
            is DataResult.Error -> Timber.e("Error while fetching route tracks :" + result.message)
        }
    }

    fun updateSelectedWildlifeLayer(layers: ArrayList<MapLayer>) {
        selectedWildLifeAreaLayers.value = layers
    }

    fun setWaymarkedLayer(layerId: String?) {
        // A null or unknown id matches nothing and sets the selected trail layer to null.
        selectedTrailLayer.value = MapLayer.availableWaymerkedLayers(applicationContext).firstOrNull { it.layerId == layerId }
    }

    fun toggleRecentOUtingsActivated(value: Boolean) {
        isRecentOutingsActivated.value = value
    }

    fun toggleIgnRoutesActivated(value: Boolean) {
        isIGNRouteLayerActivated.value = value
    }

    fun fetchRecentOutings(forceRefresh: Boolean = false) {
        // A loaded collection is reused unless refresh is forced; a null value means nothing has
        // been posted yet.
        if (recentOutingsToDisplay.value != null && !forceRefresh) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Uses the activity selected when the job starts; with no activity, a null key is
            // passed.
            val activityKey = filterManager.selectedActivity?.key
            val result = mapRepository.fetchRecentOutings(activityKey)

            when (result) {
                is DataResult.Success -> {
                    result.data?.let { geoJsonFeature ->
                        if (isRecentOutingsActivated.value == true) {
                            try {
                                // Malformed JSON is caught and logged, and nothing is posted.
                                FeatureCollection.fromJson(geoJsonFeature)?.let { featureCollection ->
                                    recentOutingsToDisplay.postValue(featureCollection)
                                }
                            } catch (ex: Exception) {
                                Timber.e("Error while parsing recent outings :" + ex.message)
                            }
                        }
                    }
                }

                is DataResult.Error -> {
                    Timber.e("Error while fetching recent outings :" + result.message)
                }
            }
        }
    }

    /**
     * Converts routes with one shared Gson instance. Routes whose feature is null, or whose
     * conversion runs out of memory, are skipped, so the result can be shorter than the input.
     */
    fun featuresFrom(routes: List<RouteMapItem>): List<Feature> {
        val gson = Gson()
        val features = ArrayList<Feature>()

        routes.forEach { routeMapItem ->
            try {
                routeMapItem
                    .feature(gson)
                    ?.let { feature ->
                        features.add(feature)
                    }
            } catch (e: OutOfMemoryError) {
                // So no feature added :)
            }
        }

        return features
    }

    fun getRouteMapItemFrom(id: Int): RouteMapItem? {
        // Searches the last track list set; returns null when none is loaded or no track has that
        // id.
        return tracksToDisplay.value?.firstOrNull { it.id == id }
    }

    companion object {
        /**
         * Boolean property read on each POI feature when the protopo filter is applied.
         */
        const val POI_FEATURE_PROTOPO_KEY = "has_pro_topo"
    }
}
