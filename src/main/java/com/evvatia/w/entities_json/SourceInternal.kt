/*
 * Holds an internal source of a route as Gson parses it: an id, a display name and an avatar URL.
 * Route.sourceId falls back to this id when no external source is present.
 */
package com.evvatia.w.entities_json

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SourceInternal : Parcelable {
    @SerializedName("id")
    @Expose
    val id = 0

    @SerializedName("display_name")
    @Expose
    val name: String? = null

    @SerializedName("avatar_url")
    @Expose
    val avatarURL: String? = null

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // The parcel holds only an int marker; createFromParcel reads that one int and returns a
        // fresh instance, so field values cross only inside Route's JSON.
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SourceInternal?> = object : Parcelable.Creator<SourceInternal?> {
            override fun createFromParcel(parcel: Parcel): SourceInternal? {
                parcel.readInt()
                return SourceInternal()
            }

            override fun newArray(i: Int): Array<SourceInternal?> {
                return arrayOfNulls<SourceInternal>(i)
            }
        }
    }
}
