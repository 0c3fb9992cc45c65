/*
 * Holds map screen state: the user's last known location, saved to shared preferences on each
 * non-null assignment, plus the chosen tile style and slope overlay, exposed as SingleLiveEvent
 * values the UI observes. The slope options come from two fixed layer enums.
 */
package com.evvatia.w.map.presentation.base

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.type.LatLng
import com.evvatia.w.common.presentation.SingleLiveEvent
import com.evvatia.w.geo.toLatLng
import com.evvatia.w.map.data.MapLayer
import com.evvatia.w.map.domain.model.MapAvailable
import com.evvatia.w.map.domain.model.MapAvailableStyle
import com.evvatia.w.repository.user.CurrentUser
import com.evvatia.w.utils.SharedPrefUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class MapViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    val currentUser: CurrentUser
) : ViewModel() {

    /**
     * Starts from the stored location, so it is null until one has been saved.
     */
    var userLastKnownLocation: LatLng? = SharedPrefUtils.getUserLastKnownLocation(applicationContext)?.toLatLng()
        set(value) {
            // A null assignment clears only the in-memory value; the stored location stays for the
            // next instance.
            value?.let {
                SharedPrefUtils.setUserLastKnownLocation(applicationContext, value)
            }
            field = value
        }

    /**
     * Seeded with Standard so observers get a style before any selection.
     */
    val selectedMapTileSource = SingleLiveEvent<MapAvailable>().apply {
        value = MapAvailableStyle.Standard
    }

    val availableSlopeLayers: List<MapLayer> = listOf(
        MapLayer.MapLayerEnum.ignSlope,
        MapLayer.MapLayerEnum.swisstopoSlope
    ).map {
        MapLayer(it, applicationContext)
    }

    val selectedSlopeLayer = SingleLiveEvent<MapLayer>()

    fun isPremium() = currentUser.hasPremium()

    /**
     * Passing null clears the overlay selection.
     */
    fun updateSelectedSlopeLayer(slopeLayer: MapLayer?) {
        selectedSlopeLayer.value = slopeLayer
    }

}
