/*
 * Gson-filled photo from an outing, presented to the map as a MapPictureDisplayable with large and
 * small image URLs and a position.
 */
package com.evvatia.w.entities_json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.type.LatLng
import com.evvatia.w.map.domain.model.MapPictureDisplayable

class OutingMedium : MapPictureDisplayable {
    @Expose
    @SerializedName("created_at")
    var createdAt: Long = 0

    @Expose
    @SerializedName("file")
    var file: File? = null

    @Expose
    @SerializedName("geometry")
    var geometry: MediumGeometry? = null

    @Expose
    @SerializedName("id")
    var id = 0

    @Expose
    @SerializedName("name")
    var name: String? = null

    override val urlLarge: String?
        get() = file?.urls?.original

    override val urlSmall: String?
        get() = file?.urls?.card

    /**
     * Takes only the first coordinate, e.g. lat 45.9 and lon 6.1 become a LatLng of 45.9, 6.1;
     * null when geometry or coordinates is missing or the list is empty.
     */
    override val latLng: LatLng?
        get() = geometry?.coordinates?.firstOrNull()?.let {
            LatLng.newBuilder()
                .setLatitude(it.lat.toDouble())
                .setLongitude(it.lon.toDouble())
                .build()
        }
}
