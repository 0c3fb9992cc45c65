// Stand-in for the Mapbox Maps SDK v10 (AttributionSettings), written for this project.
package com.mapbox.maps.plugin.attribution.generated

import com.mapbox.maps.plugin.OrnamentSettings

class AttributionSettings : OrnamentSettings()
