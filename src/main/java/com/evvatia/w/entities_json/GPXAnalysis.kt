/*
 * GPX track analysis holding distance, duration, elevation statistics, raw GPX content and
 * waypoints. It is Gson-serializable and Parcelable. writeToParcel and Creator.createFromParcel
 * form a matched pair that reads and writes values in the same fixed order, so any field added to
 * one must be added to the other at the same position.
 */
package com.evvatia.w.entities_json

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GPXAnalysis(
    id: Int = 0,
    description: String? = null,
    name: String? = null,
    duration: Int? = 0,
    distance: Double? = 0.0,
    elevationProfile: List<Statistic>? = null,
    elevationGain: Double? = 0.0,
    elevationLoss: Double? = 0.0,
    elevationMinimum: Double? = 0.0,
    elevationMaximum: Double? = 0.0,
    gpxContent: String? = null,
    showStartEnd: Boolean = false,
    waypoints: List<TrackWayPoint>? = null,
) : Parcelable {
    var id: Int = id

    @Expose
    var description: String? = description

    @Expose
    var name: String? = name

    @Expose
    var duration: Int? = duration

    @Expose
    var distance: Double? = distance

    @Expose
    var elevationProfile: List<Statistic>? = elevationProfile

    @Expose
    var elevationGain: Double? = elevationGain

    @Expose
    var elevationLoss: Double? = elevationLoss

    @Expose
    var elevationMinimum: Double? = elevationMinimum

    @Expose
    var elevationMaximum: Double? = elevationMaximum

    @SerializedName("gpx_content")
    @Expose
    var gpxContent: String? = gpxContent

    @Expose
    var showStartEnd: Boolean = showStartEnd

    @Expose
    var waypoints: List<TrackWayPoint>? = waypoints

    override fun describeContents() = 0

    /**
     * The write order here must match the read order in createFromParcel exactly, because a Parcel
     * has no field names and a single mismatch shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(description)
        dest.writeString(name)
        // Each nullable scalar is written as a presence flag followed by the value only when
        // present. For example, a null duration writes just 0, while a duration of 42 writes 1 and
        // then 42.
        dest.writeInt(if (this.duration == null) 0 else 1)
        if (this.duration != null)
            dest.writeInt(this.duration!!)
        dest.writeInt(if (this.distance == null) 0 else 1)
        if (this.distance != null)
            dest.writeDouble(this.distance!!)
        dest.writeInt(if (this.elevationProfile == null) 0 else 1)
        if (this.elevationProfile != null) {
            // A non-null list is written as flag 1, then its size, then each element.
            dest.writeInt(this.elevationProfile!!.size)
            for (i in elevationProfile!!.iterator()) {
                // writeParcelable also records the element's class name, which readParcelable on
                // the other side needs together with a class loader.
                dest.writeParcelable(i, flags)
            }
        }

        dest.writeInt(if (this.elevationGain == null) 0 else 1)
        if (this.elevationGain != null)
            dest.writeDouble(this.elevationGain!!)
        dest.writeInt(if (this.elevationLoss == null) 0 else 1)
        if (this.elevationLoss != null)
            dest.writeDouble(this.elevationLoss!!)
        dest.writeInt(if (this.elevationMinimum == null) 0 else 1)
        if (this.elevationMinimum != null)
            dest.writeDouble(this.elevationMinimum!!)
        dest.writeInt(if (this.elevationMaximum == null) 0 else 1)
        if (this.elevationMaximum != null)
            dest.writeDouble(this.elevationMaximum!!)
        dest.writeString(gpxContent)
        // The Boolean is stored as an int: 1 for true and 0 for false.
        dest.writeInt(if (this.showStartEnd) 1 else 0)
        dest.writeInt(if (this.waypoints == null) 0 else 1)
        if (this.waypoints != null) {
            dest.writeInt(this.waypoints!!.size)
            for (i in waypoints!!.iterator()) {
                // Waypoints are written without a class name, so the reader must create them
                // directly through TrackWayPoint.CREATOR rather than through readParcelable.
                i.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<GPXAnalysis> {
        override fun createFromParcel(parcel: Parcel): GPXAnalysis {
            // Kotlin evaluates named arguments in the order they appear at the call site, so this
            // argument list encodes the read sequence and must follow writeToParcel's order.
            return GPXAnalysis(
                id = parcel.readInt(),
                description = parcel.readString(),
                name = parcel.readString(),
                duration = if (parcel.readInt() == 0) null else parcel.readInt(),
                distance = if (parcel.readInt() == 0) null else parcel.readDouble(),
                elevationProfile = if (parcel.readInt() == 0) null else {
                    // List(n) calls the lambda n times in index order, consuming exactly the
                    // number of elements that were written after the size.
                    List(parcel.readInt()) {
                        // The !! throws if an element comes back null, for example when the class
                        // loader cannot resolve the recorded class.
                        parcel.readParcelable<Statistic>(GPXAnalysis::class.java.classLoader)!!
                    }
                },
                elevationGain = if (parcel.readInt() == 0) null else parcel.readDouble(),
                elevationLoss = if (parcel.readInt() == 0) null else parcel.readDouble(),
                elevationMinimum = if (parcel.readInt() == 0) null else parcel.readDouble(),
                elevationMaximum = if (parcel.readInt() == 0) null else parcel.readDouble(),
                gpxContent = parcel.readString(),
                showStartEnd = parcel.readInt() != 0,
                waypoints = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    // Reads each waypoint in place from the shared parcel, which mirrors the
                    // direct writeToParcel call on the writing side.
                    TrackWayPoint.CREATOR.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<GPXAnalysis?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GPXAnalysis> = Creator()
    }
}
