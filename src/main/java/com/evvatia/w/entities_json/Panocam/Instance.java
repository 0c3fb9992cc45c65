/*
 * Holds the block that FullCamDetails nests under its instance key. It has a nested Cam, the
 * frontentryUrl string, an id, a start direction, a logo and a name, all read by Gson through the
 * mapped keys and exposed by getters and setters.
 */
package com.evvatia.w.entities_json.Panocam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Instance {

    @SerializedName("cam")
    @Expose
    private Cam cam;
    @SerializedName("frontentryUrl")
    @Expose
    private String frontentryUrl;
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Separate from the initialDirection in FullCamDetails. The two come from different JSON
     * levels, and either can be null when its key is missing.
     */
    @SerializedName("initialDirection")
    @Expose
    private Integer initialDirection;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("name")
    @Expose
    private String name;

    public Cam getCam() {
        return cam;
    }

    public String getFrontentryUrl() {
        return frontentryUrl;
    }

    public Integer getId() {
        return id;
    }

    public Integer getInitialDirection() {
        return initialDirection;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public void setCam(Cam cam) {
        this.cam = cam;
    }

    public void setFrontentryUrl(String frontentryUrl) {
        this.frontentryUrl = frontentryUrl;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInitialDirection(Integer initialDirection) {
        this.initialDirection = initialDirection;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

}
