/*
 * Holds one route as parsed by Gson, with @SerializedName mapping snake_case JSON keys onto the
 * Kotlin properties. It serves the offline-storage and topo interfaces through id, name, sourceId,
 * isOffline and offlineId. Getters derive the source id and a readable update time from the parsed
 * fields instead of storing them separately.
 */
package com.evvatia.w.entities_json

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.evvatia.w.route.data.RouteOfflineStorable
import com.evvatia.w.route.data.RouteTopoInterface
import com.evvatia.w.utils.Utils
import java.util.Date

/**
 * Gson fills this from JSON; the Parcelable methods below move it as one JSON string.
 */
class Route : RouteOfflineStorable, RouteTopoInterface, Parcelable {
    override var id = 0

    @SerializedName("created_at")
    var createdAt = 0

    @SerializedName("updated_at")
    val updatedAt: Long? = null

    override var name: String? = null
    /**
     * An external source wins over an internal one: with sourceExternal id 7 and source id 3 this
     * yields 7; with only source id 3 it yields 3; with neither, the elvis branch returns null.
     */
    override val sourceId: Int?
        get() {
            return if (null != sourceExternal) {
                sourceExternal!!.id
            } else (source ?: return null).id
        }

    val source: SourceInternal? = null

    @SerializedName("source_external")
    var sourceExternal: SourceExternal? = null
    var summit: Summit? = null

    val equipment: String? = null
    var headline: String? = null
    var description: String? = null
    var history: String? = null
    var routeHeadline: String? = null
    var status = 0
    override var isOffline = false

    @SerializedName("is_following")
    var isFollowing = false
    var on_wishlist = false
    var ratings: RouteRatings? = null
    var geometry: Any? = null
    var start: Any? = null
    var activities: MutableList<String>? = null
    var media: Array<Medium>? = null
    var properties: Properties? = null
    /**
     * updatedAt is read as seconds and scaled to the milliseconds Date expects, so 1500 becomes
     * Date(1500000); a missing value gives null rather than a formatted string.
     */
    val humanUpdateAtFormat: String?
        get() = if (null != updatedAt) Utils.formatDateToHumanLocale(Date(updatedAt * 1000)) else null

    @SerializedName("pro_topo")
    val proTopo: List<ProTopoResult>? = null

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // Gson serialises the nested ratings, sources, summit and media into this same string, so
        // those objects cross the parcel as JSON and their own writeToParcel methods are not
        // called on this path.
        parcel.writeString(Gson().toJson(this))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Route?> = object : Parcelable.Creator<Route?> {
            // Reads exactly the one string writeToParcel writes, so the parcel's read position
            // stays aligned for whatever follows.
            override fun createFromParcel(parcel: Parcel): Route? {
                // Gson returns null when handed a null string, which the nullable Route? creator
                // type allows.
                return Gson().fromJson(parcel.readString(), Route::class.java)
            }

            override fun newArray(i: Int): Array<Route?> {
                return arrayOfNulls<Route>(i)
            }
        }
    }

    /**
     * The offline key is the numeric id as text, e.g. id 42 gives "42".
     */
    override val offlineId: String
        get() = id.toString()
}
