/*
 * Holds a geometry as a type string plus a list of Coordinate elements, which Gson builds one by
 * one from the coordinates JSON array.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MediumGeometry {

    /**
     * The null initializer means a response without coordinates yields null rather than an empty
     * list, so loops over getCoordinates need a null check.
     */
    @SerializedName("coordinates")
    @Expose
    private List<Coordinate> coordinates = null;
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * 
     * @return
     *     The coordinates
     */
    public List<Coordinate> getCoordinates() {
        return coordinates;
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
     * @param coordinates
     *     The coordinates
     */
    public void setCoordinates(List<Coordinate> coordinates) {
        this.coordinates = coordinates;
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
