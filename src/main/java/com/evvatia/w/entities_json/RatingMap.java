/*
 * Maps sixteen camelCase rating keys, each to a plain string, through Gson. No getters or setters
 * are declared, so the private fields can be read or written only by reflection, as Gson does, or
 * by code inside this class. None of its keys match a key in Ratings, so JSON shaped for that
 * class leaves every field here null.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RatingMap {

    @SerializedName("aidRating")
    @Expose
    private String aidRating;
    @SerializedName("engagementRating")
    @Expose
    private String engagementRating;
    @SerializedName("equipmentRating")
    @Expose
    private String equipmentRating;
    @SerializedName("globalRating")
    @Expose
    private String globalRating;
    @SerializedName("hikingRating")
    @Expose
    private String hikingRating;
    @SerializedName("iceRating")
    @Expose
    private String iceRating;
    /**
     * An absent key, or an explicit JSON null, leaves the string null rather than empty.
     */
    @SerializedName("labandeGlobalRating")
    @Expose
    private String labandeGlobalRating;
    @SerializedName("labandeSkiRating")
    @Expose
    private String labandeSkiRating;
    @SerializedName("mixedRating")
    @Expose
    private String mixedRating;
    @SerializedName("objectiveRiskRating")
    @Expose
    private String objectiveRiskRating;
    @SerializedName("rockExpositionRating")
    @Expose
    private String rockExpositionRating;
    @SerializedName("rockFreeRating")
    @Expose
    private String rockFreeRating;
    @SerializedName("rockRequiredRating")
    @Expose
    private String rockRequiredRating;
    @SerializedName("snowshoeingRating")
    @Expose
    private String snowshoeingRating;
    @SerializedName("toponeigeExpositionRating")
    @Expose
    private String toponeigeExpositionRating;
    @SerializedName("toponeigeTechnicalRating")
    @Expose
    private String toponeigeTechnicalRating;

}
