/*
 * Settings updater that switches off the map's location component and leaves every other
 * LocationComponentSettings field unchanged.
 */
package com.evvatia.w.map.presentation.base

import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings

internal object EmbeddedLocationComponentDisabler : (LocationComponentSettings) -> Unit {
    override fun invoke(updateSettings: LocationComponentSettings) {
        updateSettings.apply {
            enabled = false
        }
    }
}
