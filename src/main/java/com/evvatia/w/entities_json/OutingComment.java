package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Nested user is null when absent. It and the separate user_id come from the JSON independently,
 * and nothing here keeps them in step.
 */
public class OutingComment {

    @SerializedName("body")
    @Expose
    private String body;
    /**
     * Primitive ints read as 0 when the key is missing or null, so 0 cannot be told apart from
     * absent. A number outside the int range fails the parse.
     */
    @SerializedName("completed_id")
    @Expose
    private int completedId;
    @SerializedName("created_at")
    @Expose
    private int createdAt;
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * replyToId is Object, so Gson picks the type from the JSON value. A number becomes a Double
     * (17 arrives as 17.0), a string stays a String and null stays null, so cast it according to
     * what was sent.
     */
    @SerializedName("reply_to_id")
    @Expose
    private Object replyToId;
    @SerializedName("updated_at")
    @Expose
    private int updatedAt;
    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("user_id")
    @Expose
    private int userId;

    /**
     * 
     * @return
     *     The body
     */
    public String getBody() {
        return body;
    }

    /**
     * 
     * @return
     *     The completedId
     */
    public int getCompletedId() {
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
     *     The replyToId
     */
    public Object getReplyToId() {
        return replyToId;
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
     *     The user
     */
    public User getUser() {
        return user;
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
     * @param body
     *     The body
     */
    public void setBody(String body) {
        this.body = body;
    }

    /**
     * 
     * @param completedId
     *     The completed_id
     */
    public void setCompletedId(int completedId) {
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
     * @param replyToId
     *     The reply_to_id
     */
    public void setReplyToId(Object replyToId) {
        this.replyToId = replyToId;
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
     * @param user
     *     The user
     */
    public void setUser(User user) {
        this.user = user;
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
