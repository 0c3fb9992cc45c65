/*
 * Holds one highlight record that Gson reads from or writes to JSON. Each field is bound to the
 * snake_case key in its @SerializedName and marked @Expose, so it takes part when Gson is set to
 * honour that annotation. Getters and setters pass values through unchanged, with no checks or
 * copies.
 */
package com.evvatia.w.entities_json.highlights;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserHighlight {

    @SerializedName("activity_key")
    @Expose
    private String activityKey;
    /**
     * createdAt, id and updatedAt are boxed Integers, so an absent or JSON-null value reads back
     * as null rather than 0, and unboxing it would throw.
     */
    @SerializedName("created_at")
    @Expose
    private Integer createdAt;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("interval_key")
    @Expose
    private String intervalKey;
    /**
     * The photo and point lists stay null, not empty, when the JSON omits the key, so callers must
     * check for null before iterating.
     */
    @SerializedName("photos")
    @Expose
    private List<HighlightPhoto> photos = null;
    @SerializedName("points")
    @Expose
    private List<HighlightPoint> points = null;
    @SerializedName("updated_at")
    @Expose
    private Integer updatedAt;

    public String getActivityKey() {
        return activityKey;
    }

    public Integer getCreatedAt() {
        return createdAt;
    }

    public Integer getId() {
        return id;
    }

    public String getIntervalKey() {
        return intervalKey;
    }

    public List<HighlightPhoto> getPhotos() {
        return photos;
    }

    public List<HighlightPoint> getPoints() {
        return points;
    }

    public Integer getUpdatedAt() {
        return updatedAt;
    }

    public void setActivityKey(String activityKey) {
        this.activityKey = activityKey;
    }

    public void setCreatedAt(Integer createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIntervalKey(String intervalKey) {
        this.intervalKey = intervalKey;
    }

    public void setPhotos(List<HighlightPhoto> photos) {
        this.photos = photos;
    }

    public void setPoints(List<HighlightPoint> points) {
        this.points = points;
    }

    public void setUpdatedAt(Integer updatedAt) {
        this.updatedAt = updatedAt;
    }

}
