/*
 * Exposes a named grading system and its list of Grade entries, filled only by Gson since there
 * are no setters.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PreferredSystem {

    /**
     * Declared as ArrayList, so Gson builds that concrete type; it is null if the key is missing.
     */
    @SerializedName("grades")
    @Expose
    private ArrayList<Grade> grades;
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * 
     * @return
     *     The grades
     */
    public ArrayList<Grade> getGrades() {
        return grades;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }


}
