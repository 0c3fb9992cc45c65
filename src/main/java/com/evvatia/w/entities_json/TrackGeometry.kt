/*
 * Holds a geometry as a type string plus nested coordinate lists. It crosses a parcel as a single
 * JSON string produced by a new Gson instance. The creator rebuilds it by parsing that string, so
 * the JSON shape of the fields is the parcel format.
 */
package com.evvatia.w.entities_json

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TrackGeometry : Parcelable {
    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("coordinates")
    @Expose
    lateinit var coordinates: ArrayList<ArrayList<Double>>

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the geometry as one JSON string, which createFromParcel reads back.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(Gson().toJson(this))
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TrackGeometry?> = object : Parcelable.Creator<TrackGeometry?> {
            override fun createFromParcel(parcel: Parcel): TrackGeometry? {
                return Gson().fromJson(parcel.readString(), TrackGeometry::class.java)
            }

            override fun newArray(i: Int): Array<TrackGeometry?> {
                return arrayOfNulls<TrackGeometry>(i)
            }
        }
    }
}
