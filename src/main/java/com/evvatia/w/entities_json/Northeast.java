/*
 * Stores one latitude and longitude pair from JSON. The values can be set through the setters or
 * through the chaining with-methods, which return this same instance.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.SerializedName;

public class Northeast {

    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;

    /**
     * 
     * @return
     *     The lat
     */
    @SerializedName("lat")
    public double getLat() {
        return lat;
    }

    /**
     * 
     * @return
     *     The lng
     */
    @SerializedName("lng")
    public double getLng() {
        return lng;
    }

    /**
     * 
     * @param lat
     *     The lat
     */
    @SerializedName("lat")
    public void setLat(double lat) {
        this.lat = lat;
    }

    /**
     * 
     * @param lng
     *     The lng
     */
    @SerializedName("lng")
    public void setLng(double lng) {
        this.lng = lng;
    }

    public Northeast withLat(double lat) {
        this.lat = lat;
        return this;
    }

    public Northeast withLng(double lng) {
        this.lng = lng;
        return this;
    }

}
