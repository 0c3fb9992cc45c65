/*
 * Holds one latitude and longitude pair as doubles, with getters, setters and chaining
 * with-methods that return this.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.SerializedName;

public class Southwest {

    /**
     * Primitive double: a missing key leaves 0.0, which cannot be told apart from a real
     * coordinate of zero.
     */
    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;

    @SerializedName("lat")
    public double getLat() {
        return lat;
    }

    @SerializedName("lat")
    public void setLat(double lat) {
        this.lat = lat;
    }

    public Southwest withLat(double lat) {
        this.lat = lat;
        return this;
    }

    @SerializedName("lng")
    public double getLng() {
        return lng;
    }

    @SerializedName("lng")
    public void setLng(double lng) {
        this.lng = lng;
    }

    public Southwest withLng(double lng) {
        this.lng = lng;
        return this;
    }

}
