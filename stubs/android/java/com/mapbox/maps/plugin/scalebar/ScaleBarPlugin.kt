// Stand-in for the Mapbox Maps SDK v10 (the scalebar plugin), written for this project: settings only.
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.OrnamentPlugin
import com.mapbox.maps.plugin.scalebar.generated.ScaleBarSettings

class ScaleBarPlugin internal constructor() : OrnamentPlugin<ScaleBarSettings>(ScaleBarSettings())

val MapView.scalebar: ScaleBarPlugin get() = plugin(ScaleBarPlugin::class.java) { ScaleBarPlugin() }
