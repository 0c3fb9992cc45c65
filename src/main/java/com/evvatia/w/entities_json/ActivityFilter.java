/*
 * Uses the same seven activity keys as Activities but stores a list of strings for each, so one
 * JSON object can carry several values per activity, with Gson filling each list from a JSON
 * array.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityFilter {

/**
 * Keys are declared in a different order than in Activities, which has no effect because Gson
 * matches by name. Every list starts as null, so an absent key stays null rather than empty, and
 * callers must check before iterating.
 */
@SerializedName("skitouring")
@Expose
private List<String> skitouring = null;
@SerializedName("snow_ice_mixed")
@Expose
private List<String> snowIceMixed = null;
@SerializedName("mountain_climbing")
@Expose
private List<String> mountainClimbing = null;
@SerializedName("rock_climbing")
@Expose
private List<String> rockClimbing = null;
@SerializedName("ice_climbing")
@Expose
private List<String> iceClimbing = null;
@SerializedName("hiking")
@Expose
private List<String> hiking = null;
@SerializedName("snowshoeing")
@Expose
private List<String> snowshoeing = null;

/**
 * Getters return the stored list itself, so changes a caller makes to it show up in this object.
 */
public List<String> getHiking() {
return hiking;
}

public List<String> getIceClimbing() {
return iceClimbing;
}

public List<String> getMountainClimbing() {
return mountainClimbing;
}

public List<String> getRockClimbing() {
return rockClimbing;
}

public List<String> getSkitouring() {
return skitouring;
}

public List<String> getSnowIceMixed() {
return snowIceMixed;
}

public List<String> getSnowshoeing() {
return snowshoeing;
}

public void setHiking(List<String> hiking) {
this.hiking = hiking;
}

public void setIceClimbing(List<String> iceClimbing) {
this.iceClimbing = iceClimbing;
}

public void setMountainClimbing(List<String> mountainClimbing) {
this.mountainClimbing = mountainClimbing;
}

public void setRockClimbing(List<String> rockClimbing) {
this.rockClimbing = rockClimbing;
}

public void setSkitouring(List<String> skitouring) {
this.skitouring = skitouring;
}

public void setSnowIceMixed(List<String> snowIceMixed) {
this.snowIceMixed = snowIceMixed;
}

public void setSnowshoeing(List<String> snowshoeing) {
this.snowshoeing = snowshoeing;
}

}
