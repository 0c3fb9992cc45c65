/*
 * Converts outing and highlight data into the coordinate types the map layer uses. Each conversion
 * returns null when its source lacks coordinates: an outing without geometry, or a highlight
 * missing either lat or lon.
 */
package com.evvatia.w.map.domain.model

import com.google.type.LatLng
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.evvatia.w.entities.Outing
import com.evvatia.w.entities_json.highlights.HighlightPoint
import com.evvatia.w.geo.toLatLng

fun Outing.getLatLngs(): List<LatLng>? {
    return this.geometry?.coordinates?.map { it.toLatLng() }
}

fun HighlightPoint.getFeature(): Feature? {
    val point = this.getPoint() ?: return null
    return Feature.fromGeometry(point, null, completedId.toString())
}

fun HighlightPoint.getPoint(): Point? {
    if (lon == null || lat == null) return null
    // Longitude comes first, matching GeoJSON position order.
    return Point.fromLngLat(lon!!, lat!!)
}

fun HighlightPoint.getLatLng(): LatLng? {
    if (lon == null || lat == null) return null
    return LatLng.newBuilder()
        .setLongitude(lon!!)
        .setLatitude(lat!!)
        .build()
}
