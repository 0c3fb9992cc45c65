// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps.plugin), written for this project; the
// ornament plugins (attribution, logo, scale bar, compass) only keep their settings, nothing is drawn.
package com.mapbox.maps.plugin

enum class PuckBearingSource { HEADING }

open class OrnamentSettings {
    var enabled = true
    var marginLeft = 4f
    var marginTop = 4f
    var marginRight = 4f
    var marginBottom = 4f
}

open class OrnamentPlugin<S : OrnamentSettings>(val settings: S) {
    fun updateSettings(block: S.() -> Unit) = settings.block()
}
