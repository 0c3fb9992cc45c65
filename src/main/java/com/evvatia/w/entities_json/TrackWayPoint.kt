/*
 * Describes a named, typed track point with coordinates, elevation and a description, passed
 * between Android components as a Parcelable. Strings are written directly, while each nullable
 * Double gets a 0/1 presence flag. The parcel constructor reads by position in the same order
 * writeToParcel writes.
 */
package com.evvatia.w.entities_json

import android.os.Parcel
import android.os.Parcelable

data class TrackWayPoint(
    var name: String? = null,
    var type: String? = null,
    var latitude: Double? = 0.0,
    var longitude: Double? = 0.0,
    var elevation: Double? = 0.0,
    var description: String? = null
) : Parcelable {
    /**
     * Positional arguments follow the declaration order name, type, latitude, longitude,
     * elevation, description, which is also the write order. Moving a read or write line on only
     * one side would assign values to the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(type)

        // A null coordinate writes only 0, so it comes back as null instead of the 0.0 default.
        latitude?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)

        longitude?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)

        elevation?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackWayPoint> {
        override fun createFromParcel(parcel: Parcel): TrackWayPoint {
            return TrackWayPoint(parcel)
        }

        override fun newArray(size: Int): Array<TrackWayPoint?> {
            return arrayOfNulls(size)
        }
    }
}
