/*
 * Holds a name string and a nested PreferredSystem from JSON. Only getters exist, so fields are
 * set only by Gson's reflection.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GradeType {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("preferred_system")
    @Expose
    private PreferredSystem preferredSystem;

    public String getName() {
        return name;
    }

    public PreferredSystem getPreferredSystem() {
        return preferredSystem;
    }
}
