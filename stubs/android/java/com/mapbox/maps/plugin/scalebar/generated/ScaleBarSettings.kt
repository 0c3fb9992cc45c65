// Stand-in for the Mapbox Maps SDK v10 (ScaleBarSettings), written for this project.
package com.mapbox.maps.plugin.scalebar.generated

import com.mapbox.maps.plugin.OrnamentSettings

class ScaleBarSettings : OrnamentSettings()
