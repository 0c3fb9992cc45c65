package com.evvatia.w.entities_json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One point of an outing's recorded line: latitude, longitude, elevation (m) and time.
 */
class CompletedGeometryCoordinate {
    @SerializedName("lat")
    @Expose
    var lat: Double = 0.0

    @SerializedName("lon")
    @Expose
    var lon: Double = 0.0

    @SerializedName("ele")
    @Expose
    var ele: Double = 0.0

    @SerializedName("time")
    @Expose
    var time: Double = 0.0
}
