/*
 * Wishlist entry holding its id, route_id, created_at and an optional embedded Route. It is
 * parcelled as three ints followed by a flagged nested Route.
 */
package com.evvatia.w.entities_json

import android.os.Parcel
import android.os.Parcelable

data class WishlistItem(var id: Int = 0,
                        var route_id: Int = 0,
                        var created_at: Int = 0,
                        var route: Route? = null) : Parcelable {
    /**
     * When the flag is nonzero, the Route is rebuilt from this same parcel by its own creator.
     * That creator must read exactly what Route.writeToParcel writes, or the parcel position no
     * longer matches what was written.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        route_id = parcel.readInt(),
        created_at = parcel.readInt(),
        route = if (parcel.readInt() == 0) null else Route.CREATOR.createFromParcel(parcel)
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(route_id)
        parcel.writeInt(created_at)

        // Writes the nested route inline after its flag rather than as a separate reference,
        // passing the same flags through.
        route?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WishlistItem> {
        override fun createFromParcel(parcel: Parcel): WishlistItem {
            return WishlistItem(parcel)
        }

        override fun newArray(size: Int): Array<WishlistItem?> {
            return arrayOfNulls(size)
        }
    }

}
