/*
 * Turns a Route into an item the map can draw. The secondary constructor copies the id and name,
 * and sets a LineString geometry only when the route has a track. It leaves the elevation
 * properties null. The map then uses middleCoordinate, the wrapped callout name and description,
 * and feature(), which turns the item into a GeoJSON feature keyed by id.
 */
package com.evvatia.w.map.data

import android.content.res.Resources
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.type.LatLng
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.evvatia.w.R
import com.evvatia.w.entities_json.GeometryCollection
import com.evvatia.w.entities_json.Route
import com.evvatia.w.geo.toLatLng
import com.evvatia.w.route.domain.hasRoute
import com.evvatia.w.route.domain.trackCoordinates
import org.davidmoten.text.utils.WordWrap

data class RouteMapItem(
    val id: Int,
    val name: String,
    var geometry: GeometryCollection?,
    val properties: RouteProperties
) {
    constructor(route: Route) : this(
        id = route.id,
        name = route.name ?: "",
        geometry = null,
        properties = RouteProperties(
            null,
            null
        )

    ) {
        if (route.hasRoute) {
            geometry = GeometryCollection().apply {
                type = "LineString"
                coordinates = route.trackCoordinates
            }
        }
    }

    val middleCoordinate: LatLng? get() {
        val coordinates = geometry?.coordinates
        return if (coordinates?.isNotEmpty() == true) {
            // Uses index size / 2, e.g. 5 points give index 2, and 4 points also give index 2.
            coordinates[coordinates.size / 2].toLatLng()
        } else {
            null
        }
    }

    companion object {
        const val CALLOUT_IDENTIFIER = "calloutImageIdentifier"
    }

    fun calloutDescription(resources: Resources): String {
        // Returns an empty string unless both heights are set; e.g. 120 and 80 give the label,
        // then " : 120m / 80m".
        val details = if (properties.heightUp != null && properties.heightDown != null) {
            "${properties.heightUp}m / ${properties.heightDown}m".let { heightStr ->
                "${resources.getString(R.string.route_text_elevationgainloss)} : ${heightStr}"
            }
        } else {
            return ""
        }
        return details
    }

    /**
     * Wraps at 35 characters per line without breaking words.
     */
    val calloutName: String get() =
        WordWrap.from(name).maxWidth(35).newLine("\n").breakWords(false).wrap()

    fun feature(gson: Gson): Feature? {
        // Returns null when geometry or its arrayPoint is null.
        return geometry?.arrayPoint?.let { arrayPoints ->
            val json: JsonObject =
                gson.fromJson(gson.toJson(this@RouteMapItem), JsonObject::class.java)
            // Geometry is dropped from the properties because the LineString already carries the
            // points.
            json.remove("geometry")
            val routeFeature = Feature.fromGeometry(
                LineString.fromLngLats(arrayPoints),
                json,
                id.toString()
            )
            routeFeature
        }
    }
}
