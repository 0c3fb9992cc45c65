/*
 * Settings updater that disables the map's location component, touching nothing else in
 * LocationComponentSettings.
 */
package com.evvatia.w.map.presentation.base

import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings

internal object LocationComponentDisabler : (LocationComponentSettings) -> Unit {
    override fun invoke(updateSettings: LocationComponentSettings) {
        updateSettings.apply {
            enabled = false
        }
    }
}
