/*
 * Fetches a full forecast or the current weather for a LatLng, each wrapped in a DataResult.
 */
package com.evvatia.w.weather.data

import com.google.type.LatLng
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.entities_json.WeatherForecast

interface WeatherRepository {
    suspend fun fetchWeatherFullForecastFor(latLng: LatLng): DataResult<WeatherForecast>

    suspend fun fetchWeatherCurrent(latLng: LatLng): DataResult<WeatherCurrent>

}
