package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Three String keys, all nullable: a key missing from the JSON leaves its field null. This has the
 * same shape as MinElevation and MaxElevation but is a distinct type.
 */
public class Length {

    @SerializedName("append")
    @Expose
    private String append;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * 
     * @return
     *     The append
     */
    public String getAppend() {
        return append;
    }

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
     *     The type
     */
    public String getType() {
        return type;
    }

    /**
     * 
     * @param append
     *     The append
     */
    public void setAppend(String append) {
        this.append = append;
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
     * @param type
     *     The type
     */
    public void setType(String type) {
        this.type = type;
    }

}
