package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Each key holds a string for one image variant. A missing variant stays null, so check before
 * loading. Serializable, so a PhotoWithCaption can carry it through a Parcel.
 */
public class Urls implements Serializable {

    @SerializedName("card")
    @Expose
    private String card;
    @SerializedName("feature")
    @Expose
    private String feature;
    @SerializedName("original")
    @Expose
    private String original;

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

}
