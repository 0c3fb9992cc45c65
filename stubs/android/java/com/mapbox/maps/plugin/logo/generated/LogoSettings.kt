// Stand-in for the Mapbox Maps SDK v10 (LogoSettings), written for this project.
package com.mapbox.maps.plugin.logo.generated

import com.mapbox.maps.plugin.OrnamentSettings

class LogoSettings : OrnamentSettings()
