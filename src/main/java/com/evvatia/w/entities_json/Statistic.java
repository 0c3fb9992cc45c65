/*
 * Carries a distance and an elevation as nullable Floats. Gson fills them from JSON, and Android's
 * Parcelable lets the same object pass between components. The parcel format writes, for each
 * field in order, a presence byte followed by the float only when present. The Parcel constructor
 * reads back in that same order.
 */
package com.evvatia.w.entities_json;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Statistic implements Parcelable {

    /**
     * The fields are public, so code can set them without going through the setters.
     */
    @SerializedName("distance")
    @Expose
    public Float distance;

    @SerializedName("elevation")
    @Expose
    public Float elevation;

    public Statistic(Float distance, Float elevation){
        this.distance = distance;
        this.elevation = elevation;
    }

    /**
     * Reads must mirror writeToParcel exactly: distance first, then elevation, each as a byte then
     * an optional float. Swapping the order would misread every later value.
     */
    protected Statistic(Parcel in) {
        if (in.readByte() == 0) {
            distance = null;
        } else {
            distance = in.readFloat();
        }
        if (in.readByte() == 0) {
            elevation = null;
        } else {
            elevation = in.readFloat();
        }
    }


    /**
     * Example: distance 12.5 and elevation null write byte 1, float 12.5, then byte 0. A reader
     * sees 1, reads 12.5, then sees 0 and sets elevation to null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (distance == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeFloat(distance);
        }
        if (elevation == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeFloat(elevation);
        }
    }

    /**
     * Zero because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android needs this public static field named CREATOR to rebuild instances. It delegates to
     * the Parcel constructor.
     */
    public static final Creator<Statistic> CREATOR = new Creator<Statistic>() {
        @Override
        public Statistic createFromParcel(Parcel in) {
            return new Statistic(in);
        }

        @Override
        public Statistic[] newArray(int size) {
            return new Statistic[size];
        }
    };


    public Float getDistance() {
        return distance;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public Float getElevation() {
        return elevation;
    }

    public void setElevation(Float elevation) {
        this.elevation = elevation;
    }

}
