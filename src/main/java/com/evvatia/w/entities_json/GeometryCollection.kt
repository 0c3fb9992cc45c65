/*
 * Gson model for a list of coordinate pairs. arrayPoint is recomputed on every access and treats
 * each inner list as [longitude, latitude], so every pair needs at least two entries. withType
 * returns this so calls can be chained.
 */
package com.evvatia.w.entities_json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mapbox.geojson.Point

class GeometryCollection {
    @SerializedName("coordinates")
    @Expose
    var coordinates: List<List<Double>>? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    val arrayPoint: List<Point>?
        get() = coordinates?.map { point -> Point.fromLngLat(point[0], point[1]) }

    fun withType(type: String?): GeometryCollection {
        this.type = type
        return this
    }
}
