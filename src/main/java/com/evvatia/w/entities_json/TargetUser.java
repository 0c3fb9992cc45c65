/*
 * Holds the public profile fields of a user: avatar, display name, id, location, follow state, a
 * type value and two integer timestamps, parsed by Gson with a getter and setter for each. The
 * primitive fields fall back to 0 or false when a key is missing, while the object fields fall
 * back to null.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TargetUser {

    @SerializedName("avatar")
    @Expose
    private Avatar avatar;
    /**
     * Stored as an int. A JSON number that is fractional or outside the int range makes Gson throw
     * while parsing, and a missing key leaves 0.
     */
    @SerializedName("created_at")
    @Expose
    private int createdAt;
    @SerializedName("display_name")
    @Expose
    private String displayName;
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * A primitive boolean, so a missing key reads as false and cannot be told apart from an
     * explicit false.
     */
    @SerializedName("is_following")
    @Expose
    private boolean isFollowing;
    @SerializedName("location")
    @Expose
    private String location;
    /**
     * Typed as Object, so Gson's default adapter picks the Java type from the JSON: a string gives
     * a String, a number a Double, and an object a Map. Callers must check the runtime type before
     * casting.
     */
    @SerializedName("type")
    @Expose
    private Object type;
    @SerializedName("updated_at")
    @Expose
    private int updatedAt;


    public Avatar getAvatar() {
        return avatar;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }


    public int getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(int createdAt) {
        this.createdAt = createdAt;
    }


    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    /**
     * Returns the primitive, so it is never null.
     */
    public boolean isIsFollowing() {
        return isFollowing;
    }

    public void setIsFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }


    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }


    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }


    public int getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(int updatedAt) {
        this.updatedAt = updatedAt;
    }

}
