/*
 * Gson model for a point geometry that is also Parcelable. coordinates is lateinit, so reading it
 * before Gson fills it throws UninitializedPropertyAccessException. Parcelling carries only a
 * marker int, so a Geometry rebuilt by CREATOR has coordinates uninitialized.
 */
package com.evvatia.w.entities_json

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Geometry : Parcelable {
    @SerializedName("coordinates")
    @Expose
    lateinit var coordinates: List<Double>

    @SerializedName("type")
    @Expose
    var type: String? = null

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<Geometry> {
        override fun createFromParcel(parcel: Parcel): Geometry {
            parcel.readInt()
            return Geometry()
        }

        override fun newArray(size: Int): Array<Geometry?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Geometry> = Creator()
    }
}
