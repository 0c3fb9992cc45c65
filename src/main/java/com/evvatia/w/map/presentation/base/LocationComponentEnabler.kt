/*
 * Enables the location component and its pulsing effect. The object gets its function body by
 * delegating to the lambda.
 */
package com.evvatia.w.map.presentation.base

import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings

object LocationComponentEnabler : (LocationComponentSettings) -> Unit by { locationComponent: LocationComponentSettings ->
    locationComponent.enabled = true
    locationComponent.pulsingEnabled = true
}
