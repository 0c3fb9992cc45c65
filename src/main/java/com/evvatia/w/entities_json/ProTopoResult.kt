/*
 * Carries the id read by Gson from a JSON result; the private setter leaves parsing as the usual
 * way to fill it.
 */
package com.evvatia.w.entities_json

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProTopoResult :
    Parcelable {
    @SerializedName("id")
    @Expose
    var id = 0
        private set

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes just the int 1; createFromParcel reads it and returns a ProTopoResult whose id is 0.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProTopoResult> = object :
            Parcelable.Creator<ProTopoResult> {
            override fun createFromParcel(parcel: Parcel): ProTopoResult {
                parcel.readInt()
                return ProTopoResult()
            }

            override fun newArray(size: Int): Array<ProTopoResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
