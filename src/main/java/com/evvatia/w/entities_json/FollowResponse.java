/*
 * Holds a JSON response of ids, integer fields, a notify flag and two nested User objects, each
 * field bound by @SerializedName. Every field has a getter. Only the scalar and Object fields have
 * setters, so the two User fields can only be filled by parsing.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FollowResponse {

    @SerializedName("target_user")
    @Expose
    private User targetUser;
    /**
     * This boolean and the int fields cannot hold null: a missing or JSON-null key leaves false or
     * 0, which cannot be told apart from a real false or 0.
     */
    @SerializedName("notify")
    @Expose
    private boolean notify;
    @SerializedName("user_id")
    @Expose
    private int userId;
    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("route_id")
    @Expose
    private String routeId;
    /**
     * The value must fit in an int; anything above 2147483647 makes Gson throw a
     * JsonSyntaxException for the whole response.
     */
    @SerializedName("updated_at")
    @Expose
    private int updatedAt;
    @SerializedName("created_at")
    @Expose
    private int createdAt;
    /**
     * Untyped, so a JSON number arrives as a Double (7 reads as 7.0) and a string arrives as a
     * String.
     */
    @SerializedName("summit_id")
    @Expose
    private Object summitId;
    @SerializedName("target_user_id")
    @Expose
    private Object targetUserId;
    @SerializedName("id")
    @Expose
    private int id;

    public int getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public String getRouteId() {
        return routeId;
    }

    public Object getSummitId() {
        return summitId;
    }

    public User getTargetUser() {
        return targetUser;
    }

    public Object getTargetUserId() {
        return targetUserId;
    }

    public int getUpdatedAt() {
        return updatedAt;
    }

    public User getUser() {
        return user;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isNotify() {
        return notify;
    }

    public void setCreatedAt(int createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setSummitId(Object summitId) {
        this.summitId = summitId;
    }

    public void setTargetUserId(Object targetUserId) {
        this.targetUserId = targetUserId;
    }

    public void setUpdatedAt(int updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
