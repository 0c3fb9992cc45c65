/*
 * Holds label and id strings from JSON; having no accessors, the fields can be read only through
 * reflection such as Gson's.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GradingScores {

    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("id")
    @Expose
    private String id;

}
