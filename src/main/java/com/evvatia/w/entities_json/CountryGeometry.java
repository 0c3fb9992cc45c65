/*
 * Groups a Bounds, a CountryLocation and a location type string read from the keys "bounds",
 * "location" and "location_type".
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.SerializedName;

public class CountryGeometry {

@SerializedName("bounds")
private Bounds bounds;
@SerializedName("location")
private CountryLocation countryLocation;
@SerializedName("location_type")
private String locationType;

@SerializedName("bounds")
public Bounds getBounds() {
return bounds;
}

@SerializedName("location")
public CountryLocation getCountryLocation() {
return countryLocation;
}

@SerializedName("location_type")
public String getLocationType() {
return locationType;
}

@SerializedName("bounds")
public void setBounds(Bounds bounds) {
this.bounds = bounds;
}

/**
 * This setter is named setLocation although it writes countryLocation. Gson sets fields directly,
 * so its name does not affect parsing.
 */
@SerializedName("location")
public void setLocation(CountryLocation location) {
this.countryLocation = location;
}

@SerializedName("location_type")
public void setLocationType(String locationType) {
this.locationType = locationType;
}

public CountryGeometry withBounds(Bounds bounds) {
this.bounds = bounds;
return this;
}

public CountryGeometry withLocation(CountryLocation location) {
this.countryLocation = location;
return this;
}

public CountryGeometry withLocationType(String locationType) {
this.locationType = locationType;
return this;
}

}
