/*
 * Describes a topo pack with an in-app purchase, a purchase flag, a topo count and an optional
 * user, and copies it between processes through a Parcel. The secondary constructor builds it from
 * a TopoPackDetailed. writeToParcel and the private Parcel constructor must keep the same field
 * order.
 */
package com.evvatia.w.route.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evvatia.w.entities_json.UserLight
import kotlinx.parcelize.parcelableCreator

data class TopoPack(
    val id: Int,
    val name: String,
    val iap: IAP,
    val purchased: Boolean,
    @SerializedName("topo_count") val topoCount: Int,
    val user: UserLight?,
): Parcelable {
    /**
     * Null whenever user is null.
     */
    val authorName get() = user?.displayName

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
     * shifts every later read.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcelableCreator<IAP>().createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt(),
        // A leading 0/1 flag marks whether a user follows
        if (parcel.readInt() != 0) {
            UserLight.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
    )

    /**
     * Keeps only the size of the topo list, so a detailed pack with three topos becomes topoCount
     * 3.
     */
    constructor(detailed: TopoPackDetailed): this(
        id = detailed.id,
        name = detailed.name,
        purchased = detailed.purchased,
        topoCount = detailed.topos.size,
        iap = detailed.iap,
        user = detailed.user,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        iap.writeToParcel(parcel, flags)
        parcel.writeInt(if (purchased) 1 else 0)
        parcel.writeInt(topoCount)
        // This flag comes before the user so that the reader knows whether a UserLight follows.
        // Without it, a null user could not be told apart from the next bytes.
        parcel.writeInt(if (user != null) 1 else 0)
        user?.let {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TopoPack> {
            override fun createFromParcel(parcel: Parcel): TopoPack {
                return TopoPack(parcel)
            }

            override fun newArray(size: Int): Array<TopoPack?> {
                return arrayOfNulls(size)
            }
        }
    }
}
