/*
 * Keeps the editable list of widget locations in LiveData. The list is loaded from the repository
 * in a coroutine, new areas are added to it in memory, and it is written back to the repository
 * only when saveChanges is called.
 */
package com.evvatia.w.widget.favoriteLocations

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvatia.w.entities.Area
import com.evvatia.w.geo.toLatLng
import com.evvatia.w.widget.favoriteLocations.model.FavoriteLocation
import com.evvatia.w.widget.favoriteLocations.model.WidgetLocation
import java.util.LinkedList
import javax.inject.Inject
import kotlinx.coroutines.launch

class FavoriteLocationViewModel @Inject constructor(
    private val favoriteLocationRepository: FavoriteLocationRepository
) : ViewModel() {
    val favoriteLocations = MutableLiveData<LinkedList<WidgetLocation>>()

    fun getAllFavourites() {
        viewModelScope.launch {
            favoriteLocations.postValue(LinkedList(favoriteLocationRepository.readAll()))
        }
    }

    fun addNewArea(area: Area) {
        // A new entry's index is the current list size, so a list of three gives index 3. If no
        // list is loaded yet, the index falls back to 1.
        val index = favoriteLocations.value?.size ?: 1
        val location = FavoriteLocation(
            area.center.toLatLng(),
            area.name,
            index
        )
        // The loaded list is changed in place and posted again so observers refresh. If no list is
        // loaded, null is posted and the area is not kept.
        favoriteLocations.postValue(favoriteLocations.value?.apply {
            add(location)
        })
    }

    fun saveChanges(locations: List<WidgetLocation>) {
        favoriteLocationRepository.save(locations)
    }

}
