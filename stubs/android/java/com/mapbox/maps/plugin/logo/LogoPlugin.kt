// Stand-in for the Mapbox Maps SDK v10 (the logo plugin), written for this project: settings only.
package com.mapbox.maps.plugin.logo

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.OrnamentPlugin
import com.mapbox.maps.plugin.logo.generated.LogoSettings

class LogoPlugin internal constructor() : OrnamentPlugin<LogoSettings>(LogoSettings())

val MapView.logo: LogoPlugin get() = plugin(LogoPlugin::class.java) { LogoPlugin() }
