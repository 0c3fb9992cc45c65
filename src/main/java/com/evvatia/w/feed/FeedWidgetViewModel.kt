/*
 * Loads the data for the feed's location widgets and a full forecast on request. For each favorite
 * location, fetchWidgetsData first posts a placeholder list and then a list with current weather
 * and avalanche reports. It stores the position and GPS state it was given, so refreshWidgetsData
 * can clear the name-keyed cache and repeat the last fetch. getWidgetDataModelFor picks each
 * location's coordinate and reuses a cached model only when the coordinate and GPS state match.
 * Otherwise it calls fetchRemoteWidgetModel, which caches the result only when both requests
 * succeed.
 */
package com.evvatia.w.feed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.type.LatLng
import com.evvatia.w.common.data.CommonRepository
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.entities_json.AvalancheReport
import com.evvatia.w.entities_json.WeatherForecast
import com.evvatia.w.weather.data.WeatherCurrent
import com.evvatia.w.weather.data.WeatherRepository
import com.evvatia.w.weather.data.WeatherWidgetLocationForecast
import com.evvatia.w.widget.WidgetGPSState
import com.evvatia.w.widget.WidgetModel
import com.evvatia.w.widget.favoriteLocations.FavoriteLocationRepository
import com.evvatia.w.widget.favoriteLocations.model.FavoriteLocation
import com.evvatia.w.widget.favoriteLocations.model.FavoriteLocationCurrentPosition
import com.evvatia.w.widget.favoriteLocations.model.WidgetLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class FeedWidgetViewModel @Inject constructor(
    private val commonRepository: CommonRepository,
    private val weatherRepository: WeatherRepository,
    private val favoriteLocationRepository: FavoriteLocationRepository
) : ViewModel() {

    /**
     * Posted twice per fetch: first as WAITING_GPS placeholders without data, then as the filled
     * models, in the same order as the favorite locations.
     */
    val widgetModel: MutableLiveData<List<WidgetModel>> = MutableLiveData()
    val weatherForecast = MutableLiveData<WeatherWidgetLocationForecast>()
    /**
     * Kept from the last fetchWidgetsData call, together with lastKnownLocation, so that
     * refreshWidgetsData can repeat it.
     */
    private var lastWidgetGPSState: WidgetGPSState = WidgetGPSState.WAITING_GPS
    private var lastKnownLocation: LatLng? = null

    // String is just a local key for caching widget models informations
    private var dataMap: HashMap<String, WidgetModel> = hashMapOf()

    fun fetchWidgetsData(currentPosition: LatLng?, gpsState: WidgetGPSState) {
        lastKnownLocation = currentPosition
        lastWidgetGPSState = gpsState
        viewModelScope.launch(Dispatchers.Main) {
            val favoriteLocations = favoriteLocationRepository.readAll()
            // Posts the placeholders at once so the widgets appear before any request finishes.
            widgetModel.postValue(favoriteLocations.map { l ->
                WidgetModel(
                    WidgetGPSState.WAITING_GPS,
                    null,
                    null,
                    l,
                    null
                )
            })
            val newValue = ArrayList<WidgetModel>()
            // Locations are handled one after another, so the filled list is posted only after
            // every location has been resolved.
            favoriteLocations.forEach { location ->
                newValue.add(getWidgetDataModelFor(location, currentPosition, gpsState))
            }
            widgetModel.postValue(newValue)
        }
    }

    fun fetchFullWeatherForecast(latLng: LatLng, name: String) {
        viewModelScope.launch(Dispatchers.IO) {

            val result = weatherRepository.fetchWeatherFullForecastFor(latLng)

            // Only a Success carrying a non-null forecast is posted. Any other result is ignored,
            // so observers keep the previous forecast.
            when(result) {
                is DataResult.Success<*> -> {
                    val response = result.data as WeatherForecast?
                    response?.let {
                        weatherForecast.postValue(WeatherWidgetLocationForecast(it, latLng, name))
                    }
                }
                else -> {}
            }
        }
    }

    private suspend fun getWidgetDataModelFor(
        widgetLocation: WidgetLocation,
        currentPosition: LatLng?,
        gpsState: WidgetGPSState
    ): WidgetModel {

        // The current-position entry uses the device position passed in, which may be null. Every
        // other location is cast to FavoriteLocation, which throws for any other WidgetLocation
        // type.
        val currentLocation =
            if (widgetLocation is FavoriteLocationCurrentPosition) {
                currentPosition
            } else { // FavoriteLocation
                (widgetLocation as FavoriteLocation).coordinate
            }

        // When we don't have the currentLocation we send a model without weather and avalanche info
        currentLocation?.let {
            // The cache lookup matches on name, and an entry made for another position or GPS
            // state (the current position once the device moves) is fetched again.
            val alreadyFetchedData = getAlreadyFetchedData(widgetLocation)
                ?.takeIf { cached -> cached.coordinate == currentLocation && cached.gpsState == gpsState }
            // If data already fetched and saved in dataMap we don't need to refresh
            return if (alreadyFetchedData != null) {
                alreadyFetchedData
            } else {
                fetchRemoteWidgetModel(currentLocation, gpsState, widgetLocation)
            }
        } ?: run {
            // Without a coordinate, the model keeps the given GPS state but has no weather data,
            // avalanche data or coordinate.
            return WidgetModel(gpsState, null, null, widgetLocation, null)
        }
    }

    private suspend fun fetchRemoteWidgetModel(
        coordinate: LatLng,
        gpsState: WidgetGPSState,
        location: WidgetLocation
    ): WidgetModel {

        // Set to false by any failed request. The partial model is still returned but is not
        // cached, so it is fetched again next time.
        var canCache = true

        var avalancheData: AvalancheReport? = null
        val avalancheResult = commonRepository.fetchAvalancheBulletinFor(coordinate)
        when (avalancheResult) {
            is DataResult.Success<*> -> {
                avalancheData = avalancheResult.data as AvalancheReport?
            }
            else -> { canCache = false }
        }

        var weatherCurrentData: WeatherCurrent? = null
        val weatherLocationResult =
            weatherRepository.fetchWeatherCurrent(coordinate)
        when (weatherLocationResult) {
            is DataResult.Success<*> -> {
                weatherCurrentData = weatherLocationResult.data as WeatherCurrent?
            }
            else -> {
                canCache = false
            }
        }

        val model = WidgetModel(gpsState, weatherCurrentData, avalancheData, location, coordinate)

        if (canCache) {
            // Keyed by name, so two locations with the same name share one entry and the later
            // write wins.
            dataMap[location.name] = model
        }
        return model
    }

    fun refreshWidgetsData() {
        // Clearing the cache first forces every location to be fetched again instead of being
        // served from the cache.
        dataMap.clear()
        fetchWidgetsData(lastKnownLocation, lastWidgetGPSState)
    }

    /**
     * Looks up by name only and does not check coordinate or GPS state; getWidgetDataModelFor
     * applies that check before reusing the result.
     */
    fun getAlreadyFetchedData(location: WidgetLocation): WidgetModel? {
        return dataMap[location.name]
    }
}
