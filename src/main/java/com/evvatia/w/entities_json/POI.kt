/*
 * Point of interest filled by Gson from JSON or copied from a Summit, with helpers deriving
 * elevation, type keys and a wrapped label. Those helpers and equals read the lateinit geometry,
 * so it must be set before any of them runs.
 */
package com.evvatia.w.entities_json

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evvatia.w.utils.Utils
import java.util.Locale

class POI : Parcelable {
    // Attributes from the API
    @Expose
    @SerializedName("id")
    var id: Int

    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("raw_type")
    var rawType: String? = null
        private set

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("name_wrapped")
    var nameWrapped: String? = null
        private set

    @Expose
    @SerializedName("geometry")
    lateinit var geometry: Geometry

    @Expose
    @SerializedName("has_pro_topo")
    var hasProtopo: Boolean? = null

    constructor() {
        id = 0
    }

    /**
     * Copies the summit and sets hasProtopo to false; if a step throws, e.g. on a null
     * summit.geometry, the exception is caught and the remaining fields keep their defaults.
     */
    constructor(summit: Summit) : this() {
        try {
            id = summit.id
            name = summit.name
            type = summit.type
            rawType = summit.rawType
            geometry = summit.geometry!!
            hasProtopo = false
        } catch (e: Exception) {
        }
    }

    fun calculateNameWrapped() {
        nameWrapped = Utils.labelWrapper(name, computeElevation().toString())
    }

    /**
     * Lowercases type with the default locale and renames culmen to summit, e.g. Culmen gives
     * summit and Crag gives crag; type must not be null.
     */
    fun computedType(): String {
        return if (type!!.lowercase(Locale.getDefault()) == "culmen") "summit" else type!!.lowercase(
            Locale.getDefault()
        )
    }

    /**
     * Rewrites rawType in place and needs hasProtopo set: culmen with Protopo gives summit-pro,
     * crag without it gives cliff and then cliff_POI, and valley without it gives poi.
     */
    fun processRawType() {
        if (rawType == "culmen") rawType = "summit"
        if (rawType == "crag") rawType = "cliff"
        if (rawType == "shelter") rawType = "bivouac"
        val careSolo = ArrayList(listOf("valley", "canyon", "other", "raid"))
        if (careSolo.contains(rawType)) rawType = "poi"
        if (hasProtopo!!) rawType = rawType + "-pro"
        if (rawType == "cliff") rawType = "cliff_POI"
    }

    /**
     * Uses the third coordinate only when there are exactly three, truncating toward zero, e.g.
     * 2750.9 gives 2750; two coordinates give 0.
     */
    fun computeElevation(): Int {
        var elevation = 0
        if (geometry.coordinates!!.size == 3) {
            elevation = geometry.coordinates!![2].toDouble().toInt()
        }
        return elevation
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        other as POI
        return geometry.coordinates!![1].toDouble() == other.geometry.coordinates!![1].toDouble()
                && geometry.coordinates!![0].toDouble() == other.geometry.coordinates!![0]
            .toDouble() && name == other.name && id == other.id
    }

    /**
     * Depends only on id, e.g. id 7 gives 166, so POIs that equals matches, which share an id,
     * also share a hash.
     */
    override fun hashCode(): Int {
        return 53 * 3 + id
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<POI> = object : Parcelable.Creator<POI> {
            override fun createFromParcel(`in`: Parcel): POI {
                `in`.readInt()
                return POI()
            }

            override fun newArray(size: Int): Array<POI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
