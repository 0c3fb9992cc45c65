/*
 * Carries a set of string ratings keyed by outdoor activity, filled by Gson from a JSON object
 * whose keys are the snake_case names in the @SerializedName annotations. Each of the seven fields
 * has a matching getter and setter and there is no other logic, so a key absent from the JSON
 * leaves its field null, and a caller must test for that before using the value.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainRatings {

    @SerializedName("hiking")
    @Expose
    private String hiking;
    /**
     * The Java field names differ from the JSON keys here, such as ice_climbing against
     * iceClimbing. Renaming the field is harmless, but changing the annotation string breaks
     * parsing of that key.
     */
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
     * skitouring and snowshoeing keep one-word keys, so the field name and the key coincide; the
     * annotation is still what Gson matches on.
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

    /**
     * 
     * @return
     *     The hiking
     */
    public String getHiking() {
        return hiking;
    }

    /**
     * 
     * @return
     *     The iceClimbing
     */
    public String getIceClimbing() {
        return iceClimbing;
    }

    /**
     * 
     * @return
     *     The mountainClimbing
     */
    public String getMountainClimbing() {
        return mountainClimbing;
    }

    /**
     * 
     * @return
     *     The rockClimbing
     */
    public String getRockClimbing() {
        return rockClimbing;
    }

    /**
     * 
     * @return
     *     The skitouring
     */
    public String getSkitouring() {
        return skitouring;
    }

    /**
     * 
     * @return
     *     The snowIceMixed
     */
    public String getSnowIceMixed() {
        return snowIceMixed;
    }

    /**
     * 
     * @return
     *     The snowshoeing
     */
    public String getSnowshoeing() {
        return snowshoeing;
    }

    /**
     * 
     * @param hiking
     *     The hiking
     */
    public void setHiking(String hiking) {
        this.hiking = hiking;
    }

    /**
     * 
     * @param iceClimbing
     *     The ice_climbing
     */
    public void setIceClimbing(String iceClimbing) {
        this.iceClimbing = iceClimbing;
    }

    /**
     * 
     * @param mountainClimbing
     *     The mountain_climbing
     */
    public void setMountainClimbing(String mountainClimbing) {
        this.mountainClimbing = mountainClimbing;
    }

    /**
     * 
     * @param rockClimbing
     *     The rock_climbing
     */
    public void setRockClimbing(String rockClimbing) {
        this.rockClimbing = rockClimbing;
    }

    /**
     * 
     * @param skitouring
     *     The skitouring
     */
    public void setSkitouring(String skitouring) {
        this.skitouring = skitouring;
    }

    /**
     * 
     * @param snowIceMixed
     *     The snow_ice_mixed
     */
    public void setSnowIceMixed(String snowIceMixed) {
        this.snowIceMixed = snowIceMixed;
    }

    /**
     * 
     * @param snowshoeing
     *     The snowshoeing
     */
    public void setSnowshoeing(String snowshoeing) {
        // Setters only change this object; nothing reaches the JSON side until the object is
        // serialized again.
        this.snowshoeing = snowshoeing;
    }

}
