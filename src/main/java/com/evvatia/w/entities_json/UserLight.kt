/*
 * Minimal user record with an id and a display name taken from the JSON key display_name. It is
 * parcelled as an int followed by a string that may be null.
 */
package com.evvatia.w.entities_json

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserLight(
    val id: Int,
    @SerializedName("display_name") val displayName: String?
) : Parcelable {
    /**
     * Reads id before displayName, the same order writeToParcel uses, and displayName may come
     * back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(displayName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserLight> {
        override fun createFromParcel(parcel: Parcel): UserLight {
            return UserLight(parcel)
        }

        override fun newArray(size: Int): Array<UserLight?> {
            return arrayOfNulls(size)
        }
    }
}
