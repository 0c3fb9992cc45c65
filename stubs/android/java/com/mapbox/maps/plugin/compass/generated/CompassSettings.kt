// Stand-in for the Mapbox Maps SDK v10 (CompassSettings), written for this project.
package com.mapbox.maps.plugin.compass.generated

import com.mapbox.maps.plugin.OrnamentSettings

class CompassSettings : OrnamentSettings()
