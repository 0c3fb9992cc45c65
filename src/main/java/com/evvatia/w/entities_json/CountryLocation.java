/*
 * Holds the two doubles read from the keys "lat" and "lng", with setters and chainable
 * with-methods.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.SerializedName;

public class CountryLocation {

/**
 * These are primitive doubles, so a missing key leaves 0.0 rather than null, and a stored 0.0
 * cannot be told apart from an absent value.
 */
@SerializedName("lat")
private double lat;
@SerializedName("lng")
private double lng;

@SerializedName("lat")
public double getLat() {
return lat;
}

@SerializedName("lng")
public double getLng() {
return lng;
}

@SerializedName("lat")
public void setLat(double lat) {
this.lat = lat;
}

@SerializedName("lng")
public void setLng(double lng) {
this.lng = lng;
}

public CountryLocation withLat(double lat) {
this.lat = lat;
return this;
}

public CountryLocation withLng(double lng) {
this.lng = lng;
return this;
}

}
