/*
 * Holds one group entry decoded by Gson: an id, a slug and a type string, a latitude/longitude box
 * given by four bounds, and the member instances left as an untyped JsonObject. There are only
 * getters and setters, with no chaining or derived values.
 */
package com.evvatia.w.entities_json.Panocam;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CamCollection {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Kept as a raw JsonObject, so its keys are not bound to a class. Callers must walk it with
     * Gson's tree methods, such as getAsJsonObject, and check that each member exists.
     */
    @SerializedName("instances")
    @Expose
    private JsonObject instances;
    /**
     * The four bounds are stored as received and may be null. Nothing here makes min lie below
     * max, so a box test like minLatitude <= lat <= maxLatitude must handle both cases.
     */
    @SerializedName("maxLatitude")
    @Expose
    private Double maxLatitude;
    @SerializedName("maxLongitude")
    @Expose
    private Double maxLongitude;
    @SerializedName("minLatitude")
    @Expose
    private Double minLatitude;
    @SerializedName("minLongitude")
    @Expose
    private Double minLongitude;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("type")
    @Expose
    private String type;

    public Integer getId() {
        return id;
    }

    public JsonObject getInstances() {
        return instances;
    }

    public Double getMaxLatitude() {
        return maxLatitude;
    }

    public Double getMaxLongitude() {
        return maxLongitude;
    }

    public Double getMinLatitude() {
        return minLatitude;
    }

    public Double getMinLongitude() {
        return minLongitude;
    }

    public String getSlug() {
        return slug;
    }

    public String getType() {
        return type;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInstances(JsonObject instances) {
        this.instances = instances;
    }

    public void setMaxLatitude(Double maxLatitude) {
        this.maxLatitude = maxLatitude;
    }

    public void setMaxLongitude(Double maxLongitude) {
        this.maxLongitude = maxLongitude;
    }

    public void setMinLatitude(Double minLatitude) {
        this.minLatitude = minLatitude;
    }

    public void setMinLongitude(Double minLongitude) {
        this.minLongitude = minLongitude;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setType(String type) {
        this.type = type;
    }

}
