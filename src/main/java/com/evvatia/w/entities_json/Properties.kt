/*
 * Bundle of outing and route details that Gson fills from JSON, most kept as strings or boxed
 * numbers and many with private setters. Unlike the other entities here, its values survive
 * parceling: writeToParcel stores the whole object as one JSON string and CREATOR parses it back
 * with Gson, which also restores private-setter fields, with the type caveat noted on the Any
 * fields.
 */
package com.evvatia.w.entities_json

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Properties : Parcelable {
    @Expose
    @SerializedName("comment")
    var comment: String? = null

    @Expose
    @SerializedName("outing_name")
    var outingName: String? = null

    /**
     * Values such as distance and elevation gain are held as the JSON's strings, since Gson reads
     * a JSON number into a String field as text; no numeric parsing happens here.
     */
    @Expose
    @SerializedName("distance")
    var distance: String? = null
        private set

    @Expose
    @SerializedName("duration_raw")
    var durationRaw: String? = null
        private set

    @Expose
    @SerializedName("elapsed_seconds")
    var elapsedSeconds: String? = null

    @Expose
    @SerializedName("elev_gain")
    var elevGain: String? = null
        private set

    @Expose
    @SerializedName("elev_loss")
    var elevLoss: String? = null
        private set

    @Expose
    @SerializedName("elev_gain_seconds")
    var elevGainSeconds: String? = null
        private set

    @Expose
    @SerializedName("gear")
    var gear: String? = null
        private set

    @Expose
    @SerializedName("min_elevation")
    var elevationMin: Int? = null
        private set

    @Expose
    @SerializedName("max_elevation")
    var elevationMax: Int? = null
        private set

    @Expose
    @SerializedName("height_diff_up")
    var heightDiffUp: Int? = null
        private set

    @Expose
    @SerializedName("height_diff_down")
    var heightDiffDown: Int? = null
        private set

    @Expose
    @SerializedName("slope")
    var slope: String? = null
        private set

    /**
     * Typed Any, so Gson yields a String, Double, list or map matching the JSON; after a parcel
     * round trip a number is a Double.
     */
    @Expose
    @SerializedName("length")
    var length: Any? = null
        private set

    @Expose
    @SerializedName("type_code")
    var typeCode: String? = null
        private set

    @Expose
    @SerializedName("length_value")
    var lengthValue: Int? = null
        private set

    @Expose
    @SerializedName("route_type_key")
    var routeTypeKey: String? = null
        private set

    @Expose
    @SerializedName("route_type_climbing_key")
    var routeTypeClimbingKey: String? = null
        private set

    @Expose
    @SerializedName("difficulties_height_value")
    var difficultiesHeightValue: Int? = null
        private set

    /**
     * Also Any, so it gets the same JSON-dependent type as length.
     */
    @Expose
    @SerializedName("type")
    var type: Any? = null
        private set

    @Expose
    @SerializedName("conditions")
    var conditions: String? = null

    @Expose
    @SerializedName("conditionsKey")
    var conditionsKey: String? = null
        private set

    @Expose
    @SerializedName("rating")
    var rating: String? = null

    @Expose
    @SerializedName("with")
    var with: String? = null

    /**
     * Gson matches the JSON text to a MainFacing constant name such as NE; an unrecognised value
     * leaves the field null.
     */
    @Expose
    @SerializedName("main_facing")
    var mainFacing: MainFacing? = null
        private set

    @Expose
    @SerializedName("kid_friendly")
    var kidFriendly: Int? = null
        private set

    @Expose
    @SerializedName("dog_friendly")
    var dogFriendly: Int? = null
        private set

    @Expose
    @SerializedName("statistics")
    var statistics: String? = null

    @Expose
    @SerializedName("lift_approach")
    var liftApproach: Int? = null
        private set

    @Expose
    @SerializedName("mountain_bike_approach")
    var mountainBikeApproach: Int? = null
        private set

    @Expose
    @SerializedName("snowboarding_proof")
    var snowboardingProof: Int? = null
        private set

    @Expose
    @SerializedName("requires_glacier_gear")
    var requiresGlacierGear: Int? = null
        private set

    /**
     * Its JSON key is wasTracked rather than snake case; when the key is absent the field stays
     * false, since Gson builds Properties through its no-argument constructor.
     */
    @Expose
    @SerializedName("wasTracked")
    var wasTracked = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        i: Int
    ) {
        // A new Gson with default settings serializes all non-transient fields, not just @Expose
        // ones, and omits nulls, which then parse back as null.
        parcel.writeString(Gson().toJson(this))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Properties> = object : Parcelable.Creator<Properties> {
            override fun createFromParcel(parcel: Parcel): Properties {
                // Reads the one JSON string written by writeToParcel and parses it into a new
                // Properties.
                return Gson().fromJson(parcel.readString(), Properties::class.java)
            }

            override fun newArray(size: Int): Array<Properties?> {
                return arrayOfNulls(size)
            }
        }
    }
}
