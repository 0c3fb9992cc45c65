/*
 * Holds one purchase record that Gson reads from or writes to JSON, matching each field to the
 * snake_case key in its @SerializedName. The plain setters and the with-prefixed methods write the
 * same eight fields. The with forms return this same instance, so several values can be set in one
 * chained expression, and no copy is made. The numeric fields are Long objects rather than
 * primitives, so a key missing from the JSON leaves null instead of 0.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InAppPurchase {

    @SerializedName("created_at")
    @Expose
    private Long createdAt;
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("item")
    @Expose
    private String item;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("store_id")
    @Expose
    private String storeId;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("updated_at")
    @Expose
    private Long updatedAt;
    /**
     * userId is a Long, so a caller comparing it to a primitive must check for null first, since
     * unboxing a null Long throws NullPointerException.
     */
    @SerializedName("user_id")
    @Expose
    private Long userId;

    /**
     * 
     * @return
     *     The createdAt
     */
    public Long getCreatedAt() {
        // Returns null when created_at was absent from the JSON or never set.
        return createdAt;
    }

    /**
     * 
     * @return
     *     The id
     */
    public Long getId() {
        return id;
    }

    /**
     * 
     * @return
     *     The item
     */
    public String getItem() {
        return item;
    }

    /**
     * 
     * @return
     *     The key
     */
    public String getKey() {
        return key;
    }

    /**
     * 
     * @return
     *     The storeId
     */
    public String getStoreId() {
        return storeId;
    }

    /**
     * 
     * @return
     *     The type
     */
    public String getType() {
        return type;
    }

    /**
     * 
     * @return
     *     The updatedAt
     */
    public Long getUpdatedAt() {
        return updatedAt;
    }

    /**
     * 
     * @return
     *     The userId
     */
    public Long getUserId() {
        return userId;
    }

    /**
     * 
     * @param createdAt
     *     The created_at
     */
    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 
     * @param item
     *     The item
     */
    public void setItem(String item) {
        this.item = item;
    }

    /**
     * 
     * @param key
     *     The key
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * 
     * @param storeId
     *     The store_id
     */
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * 
     * @param updatedAt
     *     The updated_at
     */
    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * 
     * @param userId
     *     The user_id
     */
    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Mutates this object and returns it, so withId(5L).withKey(k) sets both fields on one
     * instance; any caller still holding an earlier reference sees the change too.
     */
    public InAppPurchase withCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    public InAppPurchase withId(Long id) {
        this.id = id;
        return this;
    }

    public InAppPurchase withItem(String item) {
        this.item = item;
        return this;
    }

    public InAppPurchase withKey(String key) {
        this.key = key;
        return this;
    }

    public InAppPurchase withStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }

    public InAppPurchase withType(String type) {
        this.type = type;
        return this;
    }

    public InAppPurchase withUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
        return this;
    }

    public InAppPurchase withUserId(Long userId) {
        this.userId = userId;
        return this;
    }

}
