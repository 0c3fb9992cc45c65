/*
 * Gson model for a country that is also Parcelable. Parcelling carries only a single marker int
 * and none of the fields, so a Country recreated by CREATOR has every field null.
 */
package com.evvatia.w.entities_json

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Country : Parcelable {
    @SerializedName("created_at")
    @Expose
    var createdAt: Int? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("source")
    @Expose
    var source: Source? = null

    @SerializedName("sub")
    @Expose
    var sub: Any? = null

    override fun describeContents() = 0

    /**
     * Writes one int and no field values; describeContents reports no special contents.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            // Reads the single marker int so the parcel position matches what writeToParcel wrote;
            // its value is ignored.
            parcel.readInt()
            return Country()
        }

        override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = Creator()
    }
}
