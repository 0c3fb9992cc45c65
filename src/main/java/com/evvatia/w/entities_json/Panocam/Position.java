/*
 * Holds a camera's latitude, longitude and elevation as Gson reads them. The fields are boxed
 * Doubles, so a missing key leaves null, and unboxing that null into a double throws
 * NullPointerException.
 */
package com.evvatia.w.entities_json.Panocam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where a panorama camera stands.
 */
public class Position {

    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    @SerializedName("elevation")
    @Expose
    private Double elevation;

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getElevation() {
        return elevation;
    }
}
