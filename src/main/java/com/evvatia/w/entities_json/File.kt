/*
 * Gson model for an uploaded file's metadata that is also Parcelable. As with Country, parcelling
 * writes only a marker int, so a File rebuilt by CREATOR has every field null.
 */
package com.evvatia.w.entities_json

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class File : Parcelable {
    @SerializedName("extension")
    @Expose
    var extension: Any? = null

    @SerializedName("filename")
    @Expose
    var filename: String? = null

    @SerializedName("size")
    @Expose
    var size: Any? = null

    @SerializedName("type")
    @Expose
    var type: Any? = null

    @SerializedName("url")
    @Expose
    var url: String? = null

    @SerializedName("urls")
    @Expose
    var urls: Urls? = null

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The field values are not written; only this one int reaches the parcel.
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<File> {
        override fun createFromParcel(parcel: Parcel): File {
            // Consumes the marker so the reader stays in step with writeToParcel.
            parcel.readInt()
            return File()
        }

        override fun newArray(size: Int): Array<File?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<File> = Creator()
    }
}
