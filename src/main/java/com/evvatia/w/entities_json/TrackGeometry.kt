package com.evvatia.w.entities_json

import android.os.Parcel
import android.os.Parcelable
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
     * Writes only a marker int that createFromParcel consumes. The recreated geometry has
     * coordinates uninitialised, so reading them throws until they are assigned.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TrackGeometry?> = object : Parcelable.Creator<TrackGeometry?> {
            override fun createFromParcel(parcel: Parcel): TrackGeometry? {
                parcel.readInt()
                return TrackGeometry()
            }

            override fun newArray(i: Int): Array<TrackGeometry?> {
                return arrayOfNulls<TrackGeometry>(i)
            }
        }
    }
}
