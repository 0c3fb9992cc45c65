/*
 * Holds one string per activity, each bound by Gson to a snake_case JSON key through
 * @SerializedName, with plain getters and setters and no logic between them.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Activities {

@SerializedName("hiking")
@Expose
private String hiking;
@SerializedName("ice_climbing")
@Expose
private String iceClimbing;
@SerializedName("mountain_climbing")
@Expose
private String mountainClimbing;
@SerializedName("rock_climbing")
@Expose
private String rockClimbing;
/**
 * The key "skitouring" has no underscore, unlike the other multiword keys, so it is bound exactly
 * as written.
 */
@SerializedName("skitouring")
@Expose
private String skitouring;
@SerializedName("snow_ice_mixed")
@Expose
private String snowIceMixed;
@SerializedName("snowshoeing")
@Expose
private String snowshoeing;

public String getHiking() {
return hiking;
}

public String getIceClimbing() {
return iceClimbing;
}

public String getMountainClimbing() {
return mountainClimbing;
}

public String getRockClimbing() {
return rockClimbing;
}

public String getSkitouring() {
return skitouring;
}

public String getSnowIceMixed() {
return snowIceMixed;
}

public String getSnowshoeing() {
return snowshoeing;
}

/**
 * Setters store the given reference as is and accept null.
 */
public void setHiking(String hiking) {
this.hiking = hiking;
}

public void setIceClimbing(String iceClimbing) {
this.iceClimbing = iceClimbing;
}

public void setMountainClimbing(String mountainClimbing) {
this.mountainClimbing = mountainClimbing;
}

public void setRockClimbing(String rockClimbing) {
this.rockClimbing = rockClimbing;
}

public void setSkitouring(String skitouring) {
this.skitouring = skitouring;
}

public void setSnowIceMixed(String snowIceMixed) {
this.snowIceMixed = snowIceMixed;
}

public void setSnowshoeing(String snowshoeing) {
this.snowshoeing = snowshoeing;
}

}
