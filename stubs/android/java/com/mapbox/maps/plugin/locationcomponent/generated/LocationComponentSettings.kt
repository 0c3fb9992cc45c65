// Stand-in for the Mapbox Maps SDK v10 (location component settings), written for this project.
package com.mapbox.maps.plugin.locationcomponent.generated

import com.mapbox.maps.plugin.PuckBearingSource

class LocationComponentSettings {
    var enabled = false
    var pulsingEnabled = false
}

class LocationComponentSettings2 {
    var puckBearingEnabled = false
    var puckBearingSource = PuckBearingSource.HEADING
}
