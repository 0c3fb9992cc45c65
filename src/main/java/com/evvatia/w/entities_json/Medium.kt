/*
 * Holds one photo record that Gson fills from JSON, and presents it to photo browsing code through
 * the PhotoBrowsable id, caption, author and URL members. Both URLs are read through the nested
 * file and its urls on each access, so they stay null until those objects are parsed.
 */
package com.evvatia.w.entities_json

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evvatia.w.entities.PhotoBrowsable

class Medium : PhotoBrowsable, Parcelable {
    @Expose
    @SerializedName("created_at")
    var createdAt = 0

    @Expose
    @SerializedName("file")
    var file: File? = null

    @Expose
    @SerializedName("id")
    override var id = 0

    @Expose
    @SerializedName("name")
    var name: String? = null
    override var caption: String? = null
        private set

    @Expose
    @SerializedName("source_external")
    override var author: SourceExternal? = null
        private set

    override val originalUrl: String?
        get() = file?.urls?.original
    override val featureUrl: String?
        get() = file?.urls?.feature

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        i: Int
    ) {
        // Writes only the int 1, which createFromParcel reads back before returning a new Medium
        // with default values.
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Medium> = object : Parcelable.Creator<Medium> {
            override fun createFromParcel(parcel: Parcel): Medium {
                parcel.readInt()
                return Medium()
            }

            override fun newArray(size: Int): Array<Medium?> {
                return arrayOfNulls(size)
            }
        }
    }
}
