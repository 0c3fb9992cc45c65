/*
 * Gson-filled record with id, name, description and nested Source and Sub objects; relevance is
 * Any, so its type follows the JSON value.
 */
package com.evvatia.w.entities_json

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Range : Parcelable {
    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("source")
    var source: Source? = null

    @Expose
    @SerializedName("sub")
    var sub: Sub? = null

    @Expose
    @SerializedName("relevance")
    var relevance: Any? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    /**
     * Gson reads created_at into an Int, so a number too large for Int fails to parse.
     */
    @Expose
    @SerializedName("created_at")
    var createdAt: Int? = null
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the int 1; createFromParcel reads it and returns a new Range with every field
     * null.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Range> = object : Parcelable.Creator<Range> {
            override fun createFromParcel(parcel: Parcel): Range {
                parcel.readInt()
                return Range()
            }

            override fun newArray(size: Int): Array<Range?> {
                return arrayOfNulls(size)
            }
        }
    }
}
