/*
 * Holds a longitude/latitude pair that can travel in a Parcel and convert to LatLng. writeToParcel
 * and createFromParcel must keep the same order, longitude then latitude, or the two values come
 * back swapped.
 */
package com.evvatia.w.map.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.type.LatLng

/**
 * Represents a map coordinate
 */
data class WHCoordinate(
    val longitude: Double,
    val latitude: Double
) : Parcelable {
    /**
     * The builder setters name each axis, so their order here does not matter, unlike the parcel
     * read and write order.
     */
    fun toLatLng(): LatLng {
        return LatLng.newBuilder()
            .setLatitude(latitude)
            .setLongitude(longitude)
            .build()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WHCoordinate> =
            object : Parcelable.Creator<WHCoordinate> {
                override fun createFromParcel(parcel: Parcel) = WHCoordinate(
                    longitude = parcel.readDouble(),
                    latitude = parcel.readDouble()
                )

                override fun newArray(size: Int) = arrayOfNulls<WHCoordinate?>(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(longitude)
        parcel.writeDouble(latitude)
    }
}
