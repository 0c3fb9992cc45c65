/*
 * Pairs a label with an untyped list of options, both read from JSON by Gson.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MaxInclination {

    @SerializedName("label")
    @Expose
    private String label;
    /**
     * Declared as List<Object>, so Gson fills it with whatever the JSON holds: numbers arrive as
     * Double and objects as maps. It stays null, not empty, when the key is absent.
     */
    @SerializedName("options")
    @Expose
    private List<Object> options = null;

    /**
     * 
     * @return
     *     The label
     */
    public String getLabel() {
        return label;
    }

    /**
     * 
     * @return
     *     The options
     */
    public List<Object> getOptions() {
        return options;
    }

    /**
     * 
     * @param label
     *     The label
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * 
     * @param options
     *     The options
     */
    public void setOptions(List<Object> options) {
        this.options = options;
    }

}
