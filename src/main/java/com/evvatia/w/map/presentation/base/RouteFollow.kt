/*
 * Holds a route id and its coordinate track and passes them between Android components as a
 * Parcelable. getTrack converts the coordinates to Mapbox points with longitude first. The parcel
 * layout is the id, then the count, then each coordinate written by WHCoordinate itself, and
 * createFromParcel reads them back in exactly that order.
 */
package com.evvatia.w.map.presentation.base

import android.os.Parcel
import android.os.Parcelable
import com.mapbox.geojson.Point
import com.evvatia.w.map.domain.model.WHCoordinate

class RouteFollow(val id: Int, val coordinates: List<WHCoordinate>) : Parcelable {

    fun getTrack(): List<Point> {
        return coordinates.map { Point.fromLngLat(it.longitude, it.latitude) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writing the count before the items tells createFromParcel how many coordinates to read. An
     * empty list writes 0 and reads back as an empty list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(coordinates.size)
        coordinates.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<RouteFollow> {
        override fun createFromParcel(parcel: Parcel): RouteFollow {
            val id = parcel.readInt()
            val size = parcel.readInt()
            // The list is sized from the stored count, so its backing array never has to grow
            // while reading.
            val coordinates = ArrayList<WHCoordinate>(size)
            for (i in 0 until size) {
                coordinates.add(WHCoordinate.CREATOR.createFromParcel(parcel))
            }
            return RouteFollow(id, coordinates)
        }

        override fun newArray(size: Int): Array<RouteFollow?> {
            return arrayOfNulls(size)
        }
    }
}
