/*
 * Holds a label, a type string and a nested options object, parsed by Gson and reachable through
 * plain getters and setters. This is the class that Properties_ uses for its route_type key.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RouteType_ {

    @SerializedName("label")
    @Expose
    private String label;
    /**
     * Options__, with two underscores, is a separate class. Gson picks the class from this
     * declaration when it parses the options key.
     */
    @SerializedName("options")
    @Expose
    private Options__ options;
    @SerializedName("type")
    @Expose
    private String type;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Options__ getOptions() {
        return options;
    }

    public void setOptions(Options__ options) {
        this.options = options;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
