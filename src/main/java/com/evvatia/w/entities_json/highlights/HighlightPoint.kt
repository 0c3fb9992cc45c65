/*
 * Holds one highlight point that Gson reads from JSON: the completion id it belongs to and its
 * latitude and longitude as nullable doubles.
 */
package com.evvatia.w.entities_json.highlights

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HighlightPoint {

    @Expose
    @SerializedName("completed_id")
    var completedId: Int? = null

    @Expose
    @SerializedName("lat")
    var lat: Double? = null

    @Expose
    @SerializedName("lon")
    var lon: Double? = null
}
