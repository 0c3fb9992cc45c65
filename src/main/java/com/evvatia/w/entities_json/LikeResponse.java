package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LikeResponse {

    /**
     * completedId is a String here. Gson also reads a JSON number into it as text, so 123 arrives
     * as "123".
     */
    @SerializedName("completed_id")
    @Expose
    private String completedId;
    /**
     * These are primitive ints. A missing or null key leaves 0, not null, and a number outside the
     * int range fails the parse.
     */
    @SerializedName("created_at")
    @Expose
    private int createdAt;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("updated_at")
    @Expose
    private int updatedAt;
    @SerializedName("user_id")
    @Expose
    private int userId;

    /**
     * 
     * @return
     *     The completedId
     */
    public String getCompletedId() {
        return completedId;
    }

    /**
     * 
     * @return
     *     The createdAt
     */
    public int getCreatedAt() {
        return createdAt;
    }

    /**
     * 
     * @return
     *     The id
     */
    public int getId() {
        return id;
    }

    /**
     * 
     * @return
     *     The updatedAt
     */
    public int getUpdatedAt() {
        return updatedAt;
    }

    /**
     * 
     * @return
     *     The userId
     */
    public int getUserId() {
        return userId;
    }

    /**
     * 
     * @param completedId
     *     The completed_id
     */
    public void setCompletedId(String completedId) {
        this.completedId = completedId;
    }

    /**
     * 
     * @param createdAt
     *     The created_at
     */
    public void setCreatedAt(int createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * 
     * @param updatedAt
     *     The updated_at
     */
    public void setUpdatedAt(int updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * 
     * @param userId
     *     The user_id
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

}
