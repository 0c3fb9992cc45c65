/*
 * Groups the GPS state, the optional current weather and avalanche report, the chosen location and
 * its optional coordinate into one immutable value.
 */
package com.evvatia.w.widget

import com.google.type.LatLng
import com.evvatia.w.entities_json.AvalancheReport
import com.evvatia.w.weather.data.WeatherCurrent
import com.evvatia.w.widget.favoriteLocations.model.WidgetLocation

data class WidgetModel(
    val gpsState: WidgetGPSState,
    val weatherCurrent: WeatherCurrent?,
    val avalancheReport: AvalancheReport?,
    val location: WidgetLocation,
    val coordinate: LatLng?
)
