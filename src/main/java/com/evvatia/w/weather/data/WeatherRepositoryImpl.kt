/*
 * Implements the weather repository by forwarding each request to the Retrofit data source. Each
 * call runs inside the inherited safeApiCall with Dispatchers.IO, so callers receive a DataResult.
 */
package com.evvatia.w.weather.data

import com.google.type.LatLng
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.data.SafeRepository
import com.evvatia.w.entities_json.WeatherForecast
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * Receives the data source through constructor injection and gets safeApiCall from SafeRepository.
 */
class WeatherRepositoryImpl @Inject constructor(private val dataSource: WeatherDataSource) :
    SafeRepository(),
    WeatherRepository {

    override suspend fun fetchWeatherFullForecastFor(latLng: LatLng): DataResult<WeatherForecast> =
        safeApiCall(Dispatchers.IO) {
            // Longitude goes first because the data source lists lng before lat; swapping the two
            // would query a different place.
            dataSource.getWeatherForecast(latLng.longitude.toString(), latLng.latitude.toString())
        }

    override suspend fun fetchWeatherCurrent(latLng: LatLng): DataResult<WeatherCurrent>
    = safeApiCall(Dispatchers.IO) {
        dataSource.getCurrentWeather(latLng.longitude.toString(), latLng.latitude.toString())
    }

}
