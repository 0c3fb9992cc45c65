/*
 * Describes one camera view decoded by Gson. It joins typed nested objects (clipping, the owning
 * Instance, position, Weather) with plain values such as the name, URLs and direction numbers. The
 * images map is left as an untyped JsonObject. Each getter returns the field as set by Gson or a
 * setter, or null if neither set it.
 */
package com.evvatia.w.entities_json.Panocam;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FullCamDetails {

    @SerializedName("clipping")
    @Expose
    private Clipping clipping;
    /**
     * A raw JsonObject, so image entries are reached by key at runtime. A missing key makes get
     * return null rather than failing at parse time.
     */
    @SerializedName("images")
    @Expose
    private JsonObject images;
    /**
     * This is an Integer while zeroDirection is a Double, so a fractional value under this key
     * fails to parse. Instance has its own initialDirection, which is read separately, and the two
     * are never reconciled.
     */
    @SerializedName("initialDirection")
    @Expose
    private Integer initialDirection;
    @SerializedName("instance")
    @Expose
    private Instance instance;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("position")
    @Expose
    private Position position;
    /**
     * A boxed flag that is null when absent, which is distinct from false.
     */
    @SerializedName("tourCam")
    @Expose
    private Boolean tourCam;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("viewAngle")
    @Expose
    private Integer viewAngle;
    @SerializedName("weather")
    @Expose
    private Weather weather;
    @SerializedName("zeroDirection")
    @Expose
    private Double zeroDirection;

    public Clipping getClipping() {
        return clipping;
    }

    public JsonObject getImages() {
        return images;
    }

    public Integer getInitialDirection() {
        return initialDirection;
    }

    public Instance getInstance() {
        return instance;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public Position getPosition() {
        return position;
    }

    public Boolean getTourCam() {
        return tourCam;
    }

    public String getUrl() {
        return url;
    }

    public Integer getViewAngle() {
        return viewAngle;
    }

    public Weather getWeather() {
        return weather;
    }

    public Double getZeroDirection() {
        return zeroDirection;
    }

    public void setClipping(Clipping clipping) {
        this.clipping = clipping;
    }

    public void setImages(JsonObject images) {
        this.images = images;
    }

    public void setInitialDirection(Integer initialDirection) {
        this.initialDirection = initialDirection;
    }

    public void setInstance(Instance instance) {
        this.instance = instance;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public void setTourCam(Boolean tourCam) {
        this.tourCam = tourCam;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViewAngle(Integer viewAngle) {
        this.viewAngle = viewAngle;
    }

    public void setWeather(Weather weather) {
        this.weather = weather;
    }

    public void setZeroDirection(Double zeroDirection) {
        this.zeroDirection = zeroDirection;
    }

}
