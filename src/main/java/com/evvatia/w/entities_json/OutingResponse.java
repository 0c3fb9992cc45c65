package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Nested objects (completed, message, route, summit, target_user, user) are each null when their
 * key is absent, so check them before use.
 */
public class OutingResponse {

    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("completed")
    @Expose
    private Completed completed;
    /**
     * Primitive int fields read as 0 when the key is missing or null. A number outside the int
     * range fails the whole parse.
     */
    @SerializedName("completed_id")
    @Expose
    private int completedId;
    @SerializedName("created_at")
    @Expose
    private int createdAt;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("message")
    @Expose
    private Message message;
    /**
     * read is a primitive boolean, so an absent or null key reads as false.
     */
    @SerializedName("read")
    @Expose
    private boolean read;
    @SerializedName("route")
    @Expose
    private Route route;
    /**
     * The JSON key "routeHeadline" is camelCase, while most keys here are snake_case. The string
     * must match the JSON exactly.
     */
    @SerializedName("routeHeadline")
    @Expose
    private String routeHeadline;
    @SerializedName("route_id")
    @Expose
    private int routeId;
    @SerializedName("summit")
    @Expose
    private Summit summit;
    /**
     * summitId and userIds are Object, so Gson chooses the type from the JSON value. A number
     * becomes a Double (42 becomes 42.0), an array becomes a List, an object becomes a Map, and
     * null stays null.
     */
    @SerializedName("summit_id")
    @Expose
    private Object summitId;
    @SerializedName("target_user")
    @Expose
    private TargetUser targetUser;
    @SerializedName("target_user_id")
    @Expose
    private int targetUserId;
    @SerializedName("updated_at")
    @Expose
    private int updatedAt;
    /**
     * The list is null, not empty, when "usableMedia" is absent.
     */
    @SerializedName("usableMedia")
    @Expose
    private List<Medium> usableMedia = null;
    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("user_id")
    @Expose
    private int userId;
    @SerializedName("user_ids")
    @Expose
    private Object userIds;
    /**
     * internal_id has a getter but no setter, so only Gson reflection or code in this class writes
     * it.
     */
    @SerializedName("internal_id")
    @Expose
    private int internal_id;

    /**
     * 
     * @return
     *     The action
     */
    public String getAction() {
        return action;
    }

    /**
     * 
     * @return
     *     The completed
     */
    public Completed getCompleted() {
        return completed;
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
     *     The date
     */
    public String getDate() {
        return date;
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
     * Returns 0 when the JSON carried no "internal_id" key or a null value.
     */
    public int getInternalId() {
        return internal_id;
    }

    /**
     * 
     * @return
     *     The message
     */
    public Message getMessage() {
        return message;
    }

    /**
     * 
     * @return
     *     The route
     */
    public Route getRoute() {
        return route;
    }

    /**
     * 
     * @return
     *     The routeHeadline
     */
    public String getRouteHeadline() {
        return routeHeadline;
    }

    /**
     * 
     * @return
     *     The routeId
     */
    public int getRouteId() {
        return routeId;
    }

    /**
     * 
     * @return
     *     The summit
     */
    public Summit getSummit() {
        return summit;
    }

    /**
     * 
     * @return
     *     The targetUser
     */
    public TargetUser getTargetUser() {
        return targetUser;
    }

    /**
     * 
     * @return
     *     The targetUserId
     */
    public int getTargetUserId() {
        return targetUserId;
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
     *     The usableMedia
     */
    public List<Medium> getUsableMedia() {
        return usableMedia;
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
     * @return
     *     The userIds
     */
    public Object getUserIds() {
        return userIds;
    }

    /**
     * 
     * @return
     *     The read
     */
    public boolean isRead() {
        return read;
    }

    /**
     * 
     * @param action
     *     The action
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * 
     * @param completed
     *     The completed
     */
    public void setCompleted(Completed completed) {
        this.completed = completed;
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
     * @param date
     *     The date
     */
    public void setDate(String date) {
        this.date = date;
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
     * @param message
     *     The message
     */
    public void setMessage(Message message) {
        this.message = message;
    }

    /**
     * 
     * @param read
     *     The read
     */
    public void setRead(boolean read) {
        this.read = read;
    }

    /**
     * 
     * @param route
     *     The route
     */
    public void setRoute(Route route) {
        this.route = route;
    }

    /**
     * 
     * @param routeHeadline
     *     The routeHeadline
     */
    public void setRouteHeadline(String routeHeadline) {
        this.routeHeadline = routeHeadline;
    }

    /**
     * 
     * @param routeId
     *     The route_id
     */
    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    /**
     * 
     * @param summit
     *     The summit
     */
    public void setSummit(Summit summit) {
        this.summit = summit;
    }

    /**
     * 
     * @param targetUser
     *     The target_user
     */
    public void setTargetUser(TargetUser targetUser) {
        this.targetUser = targetUser;
    }

    /**
     * 
     * @param targetUserId
     *     The target_user_id
     */
    public void setTargetUserId(int targetUserId) {
        this.targetUserId = targetUserId;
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
     * @param usableMedia
     *     The usableMedia
     */
    public void setUsableMedia(List<Medium> usableMedia) {
        this.usableMedia = usableMedia;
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

    /**
     * 
     * @param userIds
     *     The user_ids
     */
    public void setUserIds(Object userIds) {
        this.userIds = userIds;
    }

}
