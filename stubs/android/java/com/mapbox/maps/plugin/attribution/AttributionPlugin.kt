// Stand-in for the Mapbox Maps SDK v10 (the attribution plugin), written for this project: settings only.
package com.mapbox.maps.plugin.attribution

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.OrnamentPlugin
import com.mapbox.maps.plugin.attribution.generated.AttributionSettings

class AttributionPlugin internal constructor() : OrnamentPlugin<AttributionSettings>(AttributionSettings())

val MapView.attribution: AttributionPlugin get() = plugin(AttributionPlugin::class.java) { AttributionPlugin() }
