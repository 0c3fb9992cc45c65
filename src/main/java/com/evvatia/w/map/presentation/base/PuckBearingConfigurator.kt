/*
 * Enables the location puck's bearing indicator and points it at the device heading rather than
 * the course. Like LocationComponentEnabler, it delegates to a lambda.
 */
package com.evvatia.w.map.presentation.base

import com.mapbox.maps.plugin.PuckBearingSource
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings2

object PuckBearingConfigurator : (LocationComponentSettings2) -> Unit by { locationComponentSettings: LocationComponentSettings2 ->
    locationComponentSettings.puckBearingEnabled = true
    locationComponentSettings.puckBearingSource = PuckBearingSource.HEADING
}
