package com.evvatia.w.entities_json.Panocam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The part of a panorama image to show, in pixels from its top and bottom.
 */
public class Clipping {

    @SerializedName("top")
    @Expose
    private Integer top;
    @SerializedName("bottom")
    @Expose
    private Integer bottom;

    public Integer getTop() {
        return top;
    }

    public Integer getBottom() {
        return bottom;
    }
}
