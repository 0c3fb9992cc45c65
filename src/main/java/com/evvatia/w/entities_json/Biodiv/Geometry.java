/*
 * Holds a shape read from JSON by Gson: a type string plus coordinates in three nested list
 * levels, settable by hand through setters or the chainable with methods.
 */
package com.evvatia.w.entities_json.Biodiv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Geometry {

    /**
     * The nesting goes list, then inner lists, then number lists, e.g. [[[1.0, 2.0], [3.0, 4.0]]].
     * It stays null when the key is absent.
     */
    @SerializedName("coordinates")
    @Expose
    private List<List<List<Double>>> coordinates = null;
    @SerializedName("type")
    @Expose
    private String type;

    public List<List<List<Double>>> getCoordinates() {
        return coordinates;
    }

    public String getType() {
        return type;
    }

    public void setCoordinates(List<List<List<Double>>> coordinates) {
        this.coordinates = coordinates;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Changes this same object and returns it, so calls chain instead of making copies.
     */
    public Geometry withCoordinates(List<List<List<Double>>> coordinates) {
        this.coordinates = coordinates;
        return this;
    }

    public Geometry withType(String type) {
        this.type = type;
        return this;
    }

}
