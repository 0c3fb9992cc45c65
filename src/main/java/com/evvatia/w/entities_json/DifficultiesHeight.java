/*
 * Holds three strings, append, label and type, read from a JSON object by Gson and exposed through
 * plain getters and setters; a missing key leaves its field null, and a JSON number is stored as
 * its text.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DifficultiesHeight {

    @SerializedName("append")
    @Expose
    private String append;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("type")
    @Expose
    private String type;

    public String getAppend() {
        return append;
    }

    public void setAppend(String append) {
        this.append = append;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
