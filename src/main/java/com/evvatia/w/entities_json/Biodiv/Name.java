package com.evvatia.w.entities_json.Biodiv;

import com.google.gson.annotations.SerializedName;

/**
 * A translated text of a sensitive area {@link Result}.
 */
public class Name {

    @SerializedName("fr")
    private String fr;
    @SerializedName("en")
    private String en;

    public String getFr() {
        return fr;
    }

    public String getEn() {
        return en;
    }
}
