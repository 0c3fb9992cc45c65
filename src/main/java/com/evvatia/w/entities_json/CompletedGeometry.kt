/*
 * Gson model for a completed outing's geometry. getLatLngs converts each coordinate with toLatLng
 * and returns null when coordinates is absent.
 */
package com.evvatia.w.entities_json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.type.LatLng
import com.evvatia.w.geo.toLatLng

class CompletedGeometry {
    @SerializedName("coordinates")
    @Expose
    var coordinates: List<CompletedGeometryCoordinate>? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    fun getLatLngs(): List<LatLng>? {
        return coordinates?.map(CompletedGeometryCoordinate::toLatLng)
    }
}
