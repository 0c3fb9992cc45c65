/*
 * Pairs a fetched forecast with the coordinate it belongs to and a name.
 */
package com.evvatia.w.weather.data

import com.google.type.LatLng
import com.evvatia.w.entities_json.WeatherForecast

data class WeatherWidgetLocationForecast(
    val forecast: WeatherForecast,
    val coordinate: LatLng,
    val name: String,
)
