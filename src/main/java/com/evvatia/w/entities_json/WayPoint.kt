/*
 * Point with an optional type and description and required coordinates. Because both coordinates
 * are non-null, they are parcelled without presence flags.
 */
package com.evvatia.w.entities_json

import android.os.Parcel
import android.os.Parcelable

class WayPoint(
    var type: String? = null,
    var waypointDescription: String? = null,
    var longitude: Double,
    var latitude: Double
) : Parcelable {
    /**
     * Longitude is read before latitude because the constructor takes longitude third and
     * writeToParcel writes it first of the two.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(waypointDescription)
        parcel.writeDouble(longitude)
        parcel.writeDouble(latitude)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WayPoint> {
        override fun createFromParcel(parcel: Parcel): WayPoint {
            return WayPoint(parcel)
        }

        override fun newArray(size: Int): Array<WayPoint?> {
            return arrayOfNulls(size)
        }
    }
}
