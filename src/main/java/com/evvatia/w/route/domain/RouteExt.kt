/*
 * Derives map data from a Route and formats its duration. Route coordinates come from the track
 * parsed out of the Gson-deserialized geometry when one exists, otherwise from the summit's single
 * point. Mapbox Points and a Feature are built from that track. The track is re-parsed on every
 * access, so hasTrack, trackPoints, trackCoordinates and feature each repeat the work.
 */
package com.evvatia.w.route.domain

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.google.type.LatLng
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.evvatia.w.R
import com.evvatia.w.entities_json.Properties
import com.evvatia.w.entities_json.Route
import com.evvatia.w.geo.toLatLng

val Route.hasRoute: Boolean
    get() = geometry != null

val Route.coordinates
    get() = if (hasRoute) track else latLng?.let { listOf(it) } ?: emptyList()

val Route.latLng
    get() = summit?.geometry?.coordinates?.toLatLng()

/**
 * Throws when the summit has no coordinates, so callers must check latLng first.
 */
val Route.point: Point
    get() = latLng!!.let { Point.fromLngLat(it.longitude, it.latitude) }

/**
 * The geometry is parsed only when Gson left it as a LinkedTreeMap, and it must then hold a
 * coordinates entry. Any other geometry type gives an empty track.
 */
val Route.track: List<LatLng>
    get() = mutableListOf<LatLng>()
        .apply {
            (geometry as? LinkedTreeMap<*, *>)?.let { map ->
                (map["coordinates"] as List<*>).forEach {
                    @Suppress("UNCHECKED_CAST")
                    val list = it as List<Double>
                    this.add(list.toLatLng())
                }
            }
        }

/**
 * A drawable line needs at least two points; one point is just the summit.
 */
val Route.hasTrack: Boolean
    get() = track.size > 1

val Route.trackPoints: List<Point>
    get() = track.map { Point.fromLngLat(it.longitude, it.latitude) }

val Route.trackCoordinates: List<List<Double>>?
    get() = when (track.isEmpty()) {
        // An empty track maps to null rather than an empty list.
        true -> null
        // Each pair is emitted longitude first, matching GeoJSON order.
        false -> track.map { value ->
            listOf(
                value.longitude,
                value.latitude
            )
        }
    }

val Route.feature: Feature?
    get() {
        return when (geometry == null) {
            true -> null
            false -> {
                val json = Gson()
                // The whole Route is serialized and parsed back as a JsonObject so that all of its
                // fields become the feature's properties.
                val jsonObject = json.fromJson(json.toJson(this), JsonObject::class.java)
                // The route id becomes the feature id.
                Feature.fromGeometry(LineString.fromLngLats(trackPoints), jsonObject, id.toString())
            }
        }
    }

// durationRaw holds "days,hours,minutes"; unparsable parts count as 0
fun Properties.duration(context: Context) = durationRaw
    ?.takeIf { it.isNotEmpty() }
    ?.let { raw ->
        raw.split(",")
            .map {
                // For example, "2,,x" becomes the list [2, 0, 0].
                if (it.isEmpty()) 0 else try {
                    it.toInt()
                } catch (e: NumberFormatException) {
                    0
                }
            }
            .takeIf { it.size == 3 }
            ?.let { (d, h, m) ->
                val day = context.getString(if (d > 1) R.string.day_plural else R.string.day)
                val hour = context.getString(if (h > 1) R.string.hour_compact_plural else R.string.hour_compact)
                val min = context.getString(if (m > 1) R.string.minute_compact_plural else R.string.minute_compact)
                // For example, "0,3,45" gives "3 <hours> 45 <minutes>", with zero parts left out.
                var result = ""
                if (d > 0) result += "$d $day "
                if (h > 0) result += "$h $hour "
                if (m > 0) result += "$m $min"
                // All-zero input such as "0,0,0" yields an empty string, not the raw value.
                result
            } ?: raw
    }
