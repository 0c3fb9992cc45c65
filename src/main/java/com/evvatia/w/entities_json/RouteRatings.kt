/*
 * Holds a route's rating grades as raw strings, one per activity or scale, each filled by Gson
 * from the snake_case key in its @SerializedName. When it is nested in a Route, the values travel
 * inside Route's JSON parcel string rather than through the Parcelable methods here. Route builds
 * its Gson with the default constructor, so on that path @Expose has no effect and only
 * @SerializedName matters.
 */
package com.evvatia.w.entities_json

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RouteRatings : Parcelable {
    @SerializedName("rock_required")
    @Expose
    var rockRequired: String? = null

    @SerializedName("rock_free")
    @Expose
    var rockFree: String? = null

    @SerializedName("rock_exposition")
    @Expose
    var rockExposition: String? = null

    @SerializedName("engagement")
    @Expose
    var engagement: String? = null

    @SerializedName("labande_global")
    @Expose
    var labandeGlobal: String? = null

    @SerializedName("global")
    @Expose
    var global: String? = null

    @SerializedName("labande_ski")
    @Expose
    var labandeSki: String? = null

    @SerializedName("ice")
    @Expose
    var ice: String? = null

    @SerializedName("mixed")
    @Expose
    var mixed: String? = null

    @SerializedName("equipment")
    @Expose
    var equipment: String? = null

    @SerializedName("aid_rating")
    @Expose
    var aidRating: String? = null

    @SerializedName("objective_risk")
    @Expose
    var objectiveRisk: String? = null

    @SerializedName("toponeige_technical")
    @Expose
    var toponeigeTechnical: String? = null

    @SerializedName("toponeige_exposition")
    @Expose
    var toponeigeExposition: String? = null

    @SerializedName("bouldering")
    @Expose
    var bouldering: String? = null

    @SerializedName("hiking")
    @Expose
    var hiking: String? = null

    @SerializedName("snowshoeing")
    @Expose
    var snowshoeing: String? = null

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // The parcel form is a single int marker and carries none of the rating strings.
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteRatings?> = object : Parcelable.Creator<RouteRatings?> {
            override fun createFromParcel(parcel: Parcel): RouteRatings? {
                // Consumes exactly the one int written above so the parcel position stays aligned;
                // the returned instance has every rating left at null.
                parcel.readInt()
                return RouteRatings()
            }

            override fun newArray(i: Int): Array<RouteRatings?> {
                return arrayOfNulls<RouteRatings>(i)
            }
        }
    }
}
