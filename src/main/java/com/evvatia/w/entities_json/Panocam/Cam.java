/*
 * Holds a camera's id and name as Gson reads them; both are boxed, so either is null when its key
 * is absent.
 */
package com.evvatia.w.entities_json.Panocam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The camera of a panorama instance.
 */
public class Cam {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
