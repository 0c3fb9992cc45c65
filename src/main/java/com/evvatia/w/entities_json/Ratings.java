/*
 * Maps eighteen snake_case rating keys, each to a nested object of its own class, through Gson.
 * Every field has a getter, but only six have setters: global, hiking, ice, mixed, rock_free and
 * snowshoeing. The other twelve can be filled only by deserialization. Missing keys leave their
 * fields null.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ratings {

    /**
     * Only this key keeps the _rating suffix. Its camelCase twin in RatingMap is aidRating, so the
     * two classes never share a key.
     */
    @SerializedName("aid_rating")
    @Expose
    private AidRating aidRating;
    @SerializedName("bouldering")
    @Expose
    private Bouldering bouldering;
    @SerializedName("engagement")
    @Expose
    private Engagement engagement;
    @SerializedName("equipment")
    @Expose
    private Equipment equipment;
    @SerializedName("global")
    @Expose
    private Global global;
    @SerializedName("hiking")
    @Expose
    private Hiking hiking;
    @SerializedName("ice")
    @Expose
    private Ice ice;
    @SerializedName("labande_global")
    @Expose
    private LabandeGlobal labandeGlobal;
    @SerializedName("labande_ski")
    @Expose
    private LabandeSki labandeSki;
    /**
     * bouldering and max_inclination have no counterpart among the RatingMap keys.
     */
    @SerializedName("max_inclination")
    @Expose
    private MaxInclination maxInclination;
    @SerializedName("mixed")
    @Expose
    private Mixed mixed;
    @SerializedName("objective_risk")
    @Expose
    private ObjectiveRisk objectiveRisk;
    @SerializedName("rock_exposition")
    @Expose
    private RockExposition rockExposition;
    @SerializedName("rock_free")
    @Expose
    private RockFree rockFree;
    @SerializedName("rock_required")
    @Expose
    private RockRequired rockRequired;
    @SerializedName("snowshoeing")
    @Expose
    private Snowshoeing snowshoeing;
    @SerializedName("toponeige_exposition")
    @Expose
    private ToponeigeExposition toponeigeExposition;
    @SerializedName("toponeige_technical")
    @Expose
    private ToponeigeTechnical toponeigeTechnical;

    /**
     * Twelve of the getters, this one among them, have no matching setter. Their values can be set
     * only by Gson.
     */
    public AidRating getAidRating() {
        return aidRating;
    }


    public Bouldering getBouldering() {
        return bouldering;
    }


    public Engagement getEngagement() {
        return engagement;
    }


    public Equipment getEquipment() {
        return equipment;
    }


    public Global getGlobal() {
        return global;
    }

    /**
     * Each setter stores the passed reference as it is; null is accepted and clears the rating.
     */
    public void setGlobal(Global global) {
        this.global = global;
    }


    public Hiking getHiking() {
        return hiking;
    }

    public void setHiking(Hiking hiking) {
        this.hiking = hiking;
    }


    public Ice getIce() {
        return ice;
    }

    public void setIce(Ice ice) {
        this.ice = ice;
    }


    public LabandeGlobal getLabandeGlobal() {
        return labandeGlobal;
    }


    public LabandeSki getLabandeSki() {
        return labandeSki;
    }


    public MaxInclination getMaxInclination() {
        return maxInclination;
    }


    public Mixed getMixed() {
        return mixed;
    }

    public void setMixed(Mixed mixed) {
        this.mixed = mixed;
    }


    public ObjectiveRisk getObjectiveRisk() {
        return objectiveRisk;
    }


    public RockExposition getRockExposition() {
        return rockExposition;
    }


    public RockFree getRockFree() {
        return rockFree;
    }

    public void setRockFree(RockFree rockFree) {
        this.rockFree = rockFree;
    }


    public RockRequired getRockRequired() {
        return rockRequired;
    }


    public Snowshoeing getSnowshoeing() {
        return snowshoeing;
    }

    public void setSnowshoeing(Snowshoeing snowshoeing) {
        this.snowshoeing = snowshoeing;
    }


    public ToponeigeExposition getToponeigeExposition() {
        return toponeigeExposition;
    }


    public ToponeigeTechnical getToponeigeTechnical() {
        return toponeigeTechnical;
    }

}
