package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The text of a feed or notification entry; only the English text is read.
 */
public class Message {

    @SerializedName("en")
    @Expose
    private String en;

    public String getEn() {
        return en;
    }
}
