package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One entry of the route definitions (/route/options/): its display label, its value type and the
 * values it can take. The rating and property entries of {@link Ratings} and {@link Properties_}
 * that need no more extend it.
 */
public class DefinitionEntry {

    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * The values as text; Gson reads numbers and booleans into their text too.
     */
    @SerializedName("options")
    @Expose
    private List<String> options = null;

    public String getLabel() {
        return label;
    }

    public String getType() {
        return type;
    }

    public List<String> getOptions() {
        return options;
    }
}
