/*
 * Holds one highlight photo that Gson reads from JSON, with its ids, position and two image URLs,
 * so that the map can show it as a picture.
 */
package com.evvatia.w.entities_json.highlights

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.type.LatLng
import com.evvatia.w.map.domain.model.MapPictureDisplayable

class HighlightPhoto : MapPictureDisplayable {

    @Expose
    @SerializedName("media_id")
    var mediaId: Int? = null

    @Expose
    @SerializedName("completed_id")
    var completedId: Int? = null

    @Expose
    @SerializedName("lat")
    var lat: Float? = null

    @Expose
    @SerializedName("lon")
    var lon: Float? = null

    @Expose
    @SerializedName("url_small")
    override var urlSmall: String? = null

    @Expose
    @SerializedName("url_large")
    override var urlLarge: String? = null

    /**
     * Builds a new LatLng on every read, and throws a NullPointerException if lat or lon is still
     * null.
     */
    override val latLng: LatLng
        get() = LatLng.newBuilder().setLongitude(lon!!.toDouble()).setLatitude(lat!!.toDouble()).build()
}
