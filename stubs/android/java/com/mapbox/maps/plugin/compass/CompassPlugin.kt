// Stand-in for the Mapbox Maps SDK v10 (the compass plugin), written for this project: settings only.
package com.mapbox.maps.plugin.compass

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.OrnamentPlugin
import com.mapbox.maps.plugin.compass.generated.CompassSettings

class CompassPlugin internal constructor() : OrnamentPlugin<CompassSettings>(CompassSettings())

val MapView.compass: CompassPlugin get() = plugin(CompassPlugin::class.java) { CompassPlugin() }
