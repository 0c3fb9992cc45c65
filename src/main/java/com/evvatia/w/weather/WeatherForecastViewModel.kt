/*
 * Loads a full forecast for a coordinate through the repository on the IO dispatcher. It hands a
 * successful result to observers through a single-event live data.
 */
package com.evvatia.w.weather

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.type.LatLng
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.presentation.SingleLiveEvent
import com.evvatia.w.entities_json.WeatherForecast
import com.evvatia.w.weather.data.WeatherRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WeatherForecastViewModel @Inject constructor(
    private val weatherRepository: WeatherRepository,
) : ViewModel() {

    val weatherForecastData = SingleLiveEvent<WeatherForecast>()

    /**
     * Each call starts a separate coroutine, so overlapping calls may post their results in any
     * order.
     */
    fun fetchFullWeather(latlng: LatLng) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = weatherRepository.fetchWeatherFullForecastFor(latlng)
            // A failure, or a success with null data, posts nothing. postValue delivers the value
            // on the main thread.
            if (result is DataResult.Success) result.data?.let { data -> weatherForecastData.postValue(data) }
        }
    }
}
