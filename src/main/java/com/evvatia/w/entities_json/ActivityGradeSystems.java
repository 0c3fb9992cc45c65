package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The grade systems of one activity (/grade/activity/index/): its key, its label and its grade
 * types, each with a preferred system and its grades. types is empty when the key is absent.
 */
public class ActivityGradeSystems {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("types")
    @Expose
    private ArrayList<GradeType> types = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public ArrayList<GradeType> getTypes() {
        return types;
    }
}
