/*
 * Holds a recorded track with its summits, elevation profile and geometry, usable both as
 * Gson-decoded data and as a TrackOfflineStorable keyed by its id. writeToParcel and
 * CREATOR.createFromParcel form one sequential format, with every field written and read in the
 * same order. Nullable objects and lists are preceded by a 0/1 presence int, and lists also carry
 * their size. Changing the order or a marker on one side without the other shifts every later
 * read.
 */
package com.evvatia.w.entities_json

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.google.type.LatLng
import com.evvatia.w.tracks.TrackOfflineStorable

class Track(
    override var id: Int = 0,
    var description: String? = null,
    override var name: String? = null,
    var properties: TrackProperties? = null,
    var summits: List<Summit>? = null,
    var favourite: Boolean = false,
    var shared: Boolean = false,
    @SerializedName("elevation_profile")
    var elevationProfile: List<Statistic>? = null,
    var activities: List<String>? = null,
    @SerializedName("geometry")
    var geometry: TrackGeometry? = null,
    var updatedAt: Int = 0,
    @SerializedName("user_id")
    var userId: Int = 0,
    var imported: Boolean = false,
    var fileCreationDate: Int? = 0,
    var gpx_file: String? = null,
    override var isOffline: Boolean,
    ): Parcelable, TrackOfflineStorable {


    /**
     * Marked transient, so Gson skips it and the parcel code never writes it. A Track rebuilt from
     * a parcel therefore starts with an empty list.
     */
    @Transient
    override var location: List<LatLng> = emptyList()

    /**
     * Derived from id on every access, e.g. id 42 gives "42".
     */
    override val offlineId: String get() = this.id.toString()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(description)
        dest.writeString(name)
        if (properties == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            properties!!.writeToParcel(dest, flags)
        }
        // Summit records carry no length of their own, so the count written here is what tells the
        // reader how many records follow.
        if (summits == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(summits!!.size)
            for (next in summits!!) {
                next.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(if (favourite) 1 else 0)
        dest.writeInt(if (shared) 1 else 0)
        if (elevationProfile == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(elevationProfile!!.size)
            for (next in elevationProfile!!) {
                // writeParcelable also records each item's class name, which readParcelable on the
                // reading side uses to pick the creator.
                dest.writeParcelable(next, flags)
            }
        }
        dest.writeStringList(activities)
        if (geometry == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            geometry!!.writeToParcel(dest, flags)
        }
        dest.writeInt(updatedAt)
        dest.writeInt(userId)
        dest.writeInt(if (imported) 1 else 0)
        // A null date is written as a lone 0, and a present one as 1 followed by the value. A
        // stored value of 0 therefore still comes back as 0, not null.
        if (fileCreationDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fileCreationDate!!)
        }
        dest.writeString(gpx_file)
        dest.writeInt(if (isOffline) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Track?> = object : Parcelable.Creator<Track?> {
            override fun createFromParcel(`in`: Parcel): Track? {
                // Reads fields strictly in the order writeToParcel wrote them; any 0 presence flag
                // leaves the matching value null.
                val id = `in`.readInt()

                val description = `in`.readString()
                val name = `in`.readString()
                var properties: TrackProperties? = null
                if (`in`.readInt() != 0) {
                    properties = TrackProperties.CREATOR.createFromParcel(`in`)
                }
                var summits: ArrayList<Summit>? = null
                if (`in`.readInt() != 0) {
                    val count = `in`.readInt()
                    summits = ArrayList(count)
                    // count downTo 1 just runs the body count times, and x is unused. With count
                    // 3, three Summit records are read.
                    for (x in count downTo 1) {
                        Summit.CREATOR.createFromParcel(`in`).let {
                            summits.add(it)
                        }
                    }
                }
                val favourite = `in`.readInt() != 0
                val shared = `in`.readInt() != 0
                var elevationProfile: ArrayList<Statistic?>? = null
                if (`in`.readInt() != 0) {
                    val count = `in`.readInt()
                    elevationProfile = ArrayList(count)
                    for (x in count downTo 1) {
                        // Uses Track's class loader to resolve the recorded Statistic class. An
                        // entry can come back null, which is why the list is typed Statistic?
                        // until the unchecked cast below.
                        `in`.readParcelable<Statistic>(
                            Track::class.java.getClassLoader()
                        )
                            .let {
                                elevationProfile.add(it)
                            }
                    }
                }
                // Pairs with writeStringList and gives back null when a null list was written.
                val activities = `in`.createStringArrayList()
                var geometry: TrackGeometry? = null
                if (`in`.readInt() != 0) {
                    geometry = TrackGeometry.CREATOR.createFromParcel(`in`)
                }

                val updatedAt = `in`.readInt()
                val userId = `in`.readInt()
                val imported = `in`.readInt() != 0
                var fileCreationDate: Int? = null
                if (`in`.readInt() != 0) {
                    fileCreationDate = `in`.readInt()
                }
                val gpx_file = `in`.readString()
                val isOffline = `in`.readInt() != 0
                @Suppress("UNCHECKED_CAST")
                return Track(
                    id,
                    description,
                    name,
                    properties,
                    summits,
                    favourite,
                    shared,
                    elevationProfile as List<Statistic>?,
                    activities,
                    geometry,
                    updatedAt,
                    userId,
                    imported,
                    fileCreationDate,
                    gpx_file,
                    isOffline
                )
            }

            override fun newArray(size: Int): Array<Track?> {
                return arrayOfNulls(size)
            }
        }
    }
}
