/*
 * Loads a summit by id and, from that summit, its weather forecast, avalanche bulletin and routes,
 * plus a user by id, publishing each result to an observable holder. Every fetch runs its
 * repository call on Dispatchers.IO and hands the result back with postValue. fetchWeather,
 * fetchAvalanche and fetchRoutes read the summit already held in summitData, so they do nothing
 * until a fetchSummit result has been delivered. Failures from the summit, route and user loads go
 * to errorData.
 */
package com.evvatia.w.summit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvatia.w.common.data.CommonRepository
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.presentation.SingleLiveEvent
import com.evvatia.w.entities_json.AvalancheReport
import com.evvatia.w.entities_json.Summit
import com.evvatia.w.entities_json.User
import com.evvatia.w.entities_json.WeatherForecast
import com.evvatia.w.geo.toLatLng
import com.evvatia.w.route.data.RouteTopoInterface
import com.evvatia.w.summit.data.SummitRepository
import com.evvatia.w.user.repository.UserRepository
import com.evvatia.w.weather.data.WeatherRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SummitDetailViewModel @Inject constructor(
    private val commonRepository: CommonRepository,
    private val weatherRepository: WeatherRepository,
    private val summitRepository: SummitRepository,
    private val userRepository: UserRepository,
) : ViewModel() {
    /**
     * Backs the summit getter, so it is also the shared state the later fetches depend on.
     */
    val summitData = SingleLiveEvent<Summit>()

    val weatherDataCurrent = SingleLiveEvent<WeatherForecast>()

    val avalancheReport = SingleLiveEvent<AvalancheReport>()

    /**
     * A plain MutableLiveData, unlike the other outputs, which are SingleLiveEvent.
     */
    val availableRoutes = MutableLiveData<List<RouteTopoInterface>>()

    val userSourceData = SingleLiveEvent<User>()

    val errorData = SingleLiveEvent<Error>()

    /**
     * Null until a posted summit has been applied, so calling a dependent fetch too early returns
     * without starting any request.
     */
    val summit: Summit?
        get() = summitData.value

    fun fetchSummit(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = summitRepository.getSummit(id)) {
                is DataResult.Success -> {
                    // A success that carries null data posts nothing, so observers see neither a
                    // value nor an error.
                    result.data?.let {
                        // postValue reaches the main thread later, so summit can still return
                        // the previous summit right after this runs.
                        summitData.postValue(it)
                    }
                }

                is DataResult.Error -> {
                    // The repository's message is wrapped in a kotlin Error, which only carries
                    // the text to observers.
                    errorData.postValue(Error(result.message))
                }
            }
        }
    }


    fun fetchWeather() {
        // The geometry is captured when this is called, so a summit posted later does not change
        // the coordinates used.
        summit?.geometry?.let {
            viewModelScope.launch(Dispatchers.IO) {
                val toLatLng = it.coordinates.toLatLng()
                // An Error result is dropped here, and nothing reaches errorData for a failed
                // forecast.
                when (val result = weatherRepository.fetchWeatherFullForecastFor(toLatLng)) {
                    is DataResult.Success -> {
                        result.data?.let {
                            weatherDataCurrent.postValue(it)
                        }
                    }

                    is DataResult.Error -> {}
                }
            }
        }
    }

    fun fetchAvalanche() {
        summit?.geometry?.let {
            viewModelScope.launch(Dispatchers.IO) {
                val latLng = it.coordinates.toLatLng()
                // Failures of the bulletin request are likewise ignored, unlike route and user
                // failures.
                when (val result = commonRepository.fetchAvalancheBulletinFor(latLng)) {
                    is DataResult.Success -> {
                        result.data?.let {
                            avalancheReport.postValue(it)
                        }
                    }

                    is DataResult.Error -> {}
                }
            }
        }
    }

    fun fetchRoutes() {
        // The summit id comes from the loaded summit, not from a parameter.
        summit?.id?.let { summitId ->
            viewModelScope.launch(Dispatchers.IO) {
                when (val result = summitRepository.getRoutes(summitId)) {
                    is DataResult.Success -> {
                        result.data?.let {
                            availableRoutes.postValue(it)
                        }
                    }

                    is DataResult.Error -> {
                        errorData.postValue(Error(result.message))
                    }
                }
            }
        }
    }

    fun fetchUser(id: Int) {
        // Unlike the weather, avalanche and route fetches, this does not read the loaded summit
        // and can run at any time.
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = userRepository.getUser(id)) {
                is DataResult.Success -> {
                    result.data?.let {
                        userSourceData.postValue(it)
                    }
                }

                is DataResult.Error -> {
                    errorData.postValue(Error(result.message))
                }
            }
        }
    }
}
