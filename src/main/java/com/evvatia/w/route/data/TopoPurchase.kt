/*
 * Describes a purchasable topo with a name, sku, author, price and optional activity, and copies
 * it through a Parcel with the fields in one fixed order.
 */
package com.evvatia.w.route.data

import android.os.Parcel
import android.os.Parcelable

class TopoPurchase(
    val id: Int,
    val name: String,
    val sku: String,
    val author: String,
    val price: String,
    val activity: String?,
): Parcelable {
    /**
     * Mirrors the order used by writeToParcel. The first four strings are read with !!, so a null
     * in any of them fails here. Only activity may come back null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(sku)
        parcel.writeString(author)
        parcel.writeString(price)
        parcel.writeString(activity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TopoPurchase> {
            override fun createFromParcel(parcel: Parcel): TopoPurchase {
                return TopoPurchase(parcel)
            }

            override fun newArray(size: Int): Array<TopoPurchase?> {
                return arrayOfNulls(size)
            }
        }
    }

}
