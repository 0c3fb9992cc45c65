/*
 * Holds what one forecast page needs: the model, page position, place, elevation, sun times and
 * time zone.
 */
package com.evvatia.w.weather

import com.evvatia.w.entities.WeatherForecast
import org.shredzone.commons.suncalc.SunTimes

data class WeatherForecastItemViewModel(
    val model: WeatherForecast,
    val position: Int,
    val location: String,
    val sunTimes: List<SunTimes>,
    val elevation: String,
    private val timeZone: String,
) {
    /**
     * "CEST" becomes "CET", a zone ID that ZoneId.of accepts.
     */
    val zone: String = if (this.timeZone == "CEST") "CET" else this.timeZone
}
