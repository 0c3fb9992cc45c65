/*
 * Holds the type, label and append strings plus a nested Options object for one JSON section, read
 * by Gson through @SerializedName.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Duration_ {

    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Gson builds this Options from the object under "options"; an absent or null key leaves it
     * null, so check before use.
     */
    @SerializedName("options")
    @Expose
    private Options options;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("append")
    @Expose
    private String append;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Options getOptions() {
        return options;
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getAppend() {
        return append;
    }

    public void setAppend(String append) {
        this.append = append;
    }

}
