/*
 * Holds summary figures for a track (duration, distance, elevation gain, loss, minimum and
 * maximum) taken from JSON keys mapped through Gson annotations, and passes them between Android
 * components as a Parcelable. The parcel constructor must read the fields in exactly the order
 * writeToParcel writes them. Each nullable number is preceded by an int presence flag.
 */
package com.evvatia.w.entities_json

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TrackProperties (
    @Expose var duration: Int? = 0,
    @SerializedName("length") @Expose var distance: Double? = 0.0,
    @SerializedName("height_diff_up") @Expose var elevationGain: Double? = 0.0,
    @SerializedName("height_diff_down") @Expose var elevationLoss: Double? = 0.0,
    @SerializedName("min_elevation") @Expose var elevationMinimum: Double? = 0.0,
    @SerializedName("max_elevation") @Expose var elevationMaximum: Double? = 0.0,
    @Expose var showStartEnd: Boolean = false
) : Parcelable {
    /**
     * Mirrors writeToParcel step for step. For each nullable field it reads the flag first and
     * reads the value only when the flag is nonzero, so a null written as a lone 0 uses one int
     * and keeps the next field aligned. Kotlin evaluates named arguments in the order they are
     * written, which matches the write order.
     */
    constructor(parcel: Parcel) : this(
        duration = if (parcel.readInt() == 0) null else parcel.readInt(),
        distance = if (parcel.readInt() == 0) null else parcel.readDouble(),
        elevationGain = if (parcel.readInt() == 0) null else parcel.readDouble(),
        elevationLoss = if (parcel.readInt() == 0) null else parcel.readDouble(),
        elevationMinimum = if (parcel.readInt() == 0) null else parcel.readDouble(),
        elevationMaximum = if (parcel.readInt() == 0) null else parcel.readDouble(),
        showStartEnd = parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A present value writes 1 and then the value, while null writes only 0. For example,
        // duration = 3600 emits 1, 3600, and null emits just 0, which reads back as null rather
        // than the default 0.
        duration?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        distance?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)

        elevationGain?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)

        elevationLoss?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)

        elevationMinimum?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)

        elevationMaximum?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)

        // The Boolean is stored as an int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (showStartEnd) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it as the static creator field when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<TrackProperties> {
        override fun createFromParcel(parcel: Parcel): TrackProperties {
            return TrackProperties(parcel)
        }

        override fun newArray(size: Int): Array<TrackProperties?> {
            return arrayOfNulls(size)
        }
    }
}
