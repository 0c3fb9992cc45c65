/*
 * Models one map point of interest decoded from JSON by Gson, and turns its type string into a
 * display label. getTypeInLanguage lowercases rawType and maps "culmen" to "summit". For French it
 * then passes the result to the companion's lookup table, which also strips "-pro"; other
 * languages get the lowercased type unchanged. Parcelling carries no field values: each Summit
 * takes exactly one int in a parcel, and the creator reads that int before returning a fresh
 * default instance.
 */
package com.evvatia.w.entities_json

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Locale

class Summit : Parcelable {
    @Expose
    @SerializedName("geometry")
    var geometry: Geometry? = null

    @Expose
    @SerializedName("id")
    var id = 0

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("name_unformatted")
    var nameUnformatted: String? = null
        private set

    @Expose
    @SerializedName("source")
    var source: SourceInternal? = null
        private set

    @Expose
    @SerializedName("headline")
    var headline: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("country")
    var country: Country? = null

    @Expose
    @SerializedName("source_external")
    var sourceExternal: SourceExternal? = null
        private set

    @Expose
    @SerializedName("range")
    var range: Range? = null

    @Expose
    @SerializedName("created_at")
    var createdAt = 0

    @Expose
    @SerializedName("route_count")
    private var route_count = 0

    @Expose
    @SerializedName("is_following")
    var isIsFollowing = false

    @SerializedName("media")
    @Expose
    var media: List<Medium>? = null

    @Expose
    @SerializedName("type")
    @JvmField
    var type: String? = null

    @Expose
    @SerializedName("raw_type")
    var rawType: String? = null

    /**
     * Requires rawType to be non-null, since the !! throws otherwise. Lowercasing uses the
     * device's default locale, so the result can depend on it. Example: "Culmen" gives "summit"
     * and "Hut-Pro" gives "hut-pro".
     */
    private val computedType: String
        get() {
            val type: String?
            type =
                if (rawType!!.lowercase(Locale.getDefault()) == "culmen") "summit" else rawType!!.lowercase(
                    Locale.getDefault()
                )
            return type
        }

    /**
     * Only "fr" reaches the translation table. Any other code, "en" included, returns computedType
     * as is, so the companion's "en" branch is reached only by calling it directly. Example:
     * rawType "Culmen" with "fr" gives "sommet".
     */
    fun getTypeInLanguage(language: String): String = when (language) {
        "fr" -> {
            getTypeInLanguage(language, computedType)
        }
        else -> {
            computedType
        }
    }

    fun getRouteCount(): Any {
        return route_count
    }

    fun setRouteCount(routeCount: Int) {
        route_count = routeCount
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Summit> = object : Parcelable.Creator<Summit> {
            override fun createFromParcel(`in`: Parcel): Summit {
                `in`.readInt()
                return Summit()
            }

            override fun newArray(size: Int): Array<Summit?> {
                return arrayOfNulls<Summit>(size)
            }
        }

        /**
         * Removes every "-pro" occurrence before matching, so "hut-pro" with "fr" gives "refuge".
         * For "en" only "trail" is renamed, to "trailhead", and other values pass through. For any
         * other language the French table applies: an unlisted type becomes "autre" and an empty
         * string stays empty.
         */
        fun getTypeInLanguage(language: String, summitType: String): String {
            val computedType = summitType.replace("-pro", "")
            val type = when (language) {
                "en" -> {
                    when (computedType) {
                        "trail" -> "trailhead"
                        else -> computedType
                    }
                }
                else -> {
                    when (computedType) {
                        "summit" -> "sommet"
                        "raid" -> "raid"
                        "hut" -> "refuge"
                        "pass" -> "col"
                        "bivouac" -> "bivouac"
                        "cablecar" -> "téléphérique"
                        "lake" -> "lac"
                        "glacier" -> "glacier"
                        "shelter" -> "abri"
                        "cliff " -> "falaise"
                        "cliff" -> "falaise"
                        "crag" -> "couenne"
                        "webcam" -> "webcam"
                        "boulder" -> "bloc"
                        "valley" -> "valley"
                        "waterfall" -> "cascade"
                        "trail" -> "départ de sentier"
                        "water" -> "eau"
                        "viewpoint" -> "point de vue"
                        "" -> ""
                        "friend" -> "ami de Evvatia"
                        else -> "autre"
                    }
                }
            }
            return type
        }
    }
}
