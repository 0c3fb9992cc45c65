package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds label, options and type from keys of the same names. Both Strings are null when their key
 * is absent.
 */
public class MainFacing_ {

    @SerializedName("label")
    @Expose
    private String label;
    /**
     * Nested object parsed as Options_. It is null when the "options" key is absent, so check it
     * before calling its getters.
     */
    @SerializedName("options")
    @Expose
    private Options_ options;
    @SerializedName("type")
    @Expose
    private String type;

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
    public Options_ getOptions() {
        return options;
    }

    /**
     * 
     * @return
     *     The type
     */
    public String getType() {
        return type;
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
    public void setOptions(Options_ options) {
        this.options = options;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setType(String type) {
        this.type = type;
    }

}
