/*
 * Feeds the offline routes screen: loading asks the interactor for available map region ids and
 * posts the repository's routes for those regions to routesLiveData, while deleting goes through
 * the interactor and then reloads.
 */
package com.evvatia.w.route.offline

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvatia.w.route.data.RouteOfflineStorable
import com.evvatia.w.route.data.RouteRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OfflineRoutesViewModel @Inject constructor(
    private val repository: RouteRepository,
    private val interactor: RouteDownloaderInteractor,
) : ViewModel() {

    val routesLiveData = MediatorLiveData<List<RouteOfflineStorable>>()

    fun loadOfflineRoutes() =
        viewModelScope.launch(Dispatchers.IO) {
            interactor.availableMapRegions { availableMapRegions ->
                routesLiveData.postValue(repository.readAll(availableMapRegions))
            }
        }

    fun deleteRoute(route: RouteOfflineStorable) =
        viewModelScope.launch(Dispatchers.IO) {
            interactor.deleteOffline(route)
            // The reload starts only after deleteOffline returns, so the posted list no longer
            // includes the removed route.
            loadOfflineRoutes()
        }
}
