/*
 * Searches geocoding for a term on the IO dispatcher and posts the returned Area list to results.
 */
package com.evvatia.w.widget.favoriteLocations

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evvatia.w.entities.Area
import com.evvatia.w.map.data.repository.MapboxGeocodingRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchFavoriteLocationViewModel @Inject constructor(
    private val mapboxGeocodingRepository: MapboxGeocodingRepository
) : ViewModel() {

    val results = MutableLiveData<ArrayList<Area>>()

    fun search(term: String) {
        // An empty term starts no search and leaves the previous results in place.
        if (term == "") return
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed here because this coroutine runs off the main thread.
            results.postValue(mapboxGeocodingRepository.search(term))
        }
    }
}
