/*
 * Mirrors Maps field for field: four subscription values parsed by Gson, Serializable because each
 * field is a String or Boolean. isSubscribed() with no argument reads the flag, and
 * isSubscribed(Boolean) overwrites it.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Premium implements Serializable {

    @SerializedName("isSubscribed")
    @Expose
    private Boolean isSubscribed;
    @SerializedName("store_id")
    @Expose
    private String storeId;
    @SerializedName("subscribed")
    @Expose
    private String subscribed;
    /**
     * timestamp is kept as a String exactly as the JSON gave it; nothing here parses it into a
     * time.
     */
    @SerializedName("timestamp")
    @Expose
    private String timestamp;

    /**
     * 
     * @return
     *     The isSubscribed
     */
    public Boolean isSubscribed() {
        // May return null when the key was absent, so compare with Boolean.TRUE.equals rather than
        // unboxing.
        return isSubscribed;
    }

    /**
     * 
     * @param isSubscribed
     *     The isSubscribed
     */
    public void isSubscribed(Boolean isSubscribed) {
        // Overloads the reader's name; passing null sets the flag back to unknown.
        this.isSubscribed = isSubscribed;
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
     * @param storeId
     *     The store_id
     */
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * 
     * @return
     *     The subscribed
     */
    public String getSubscribed() {
        return subscribed;
    }

    /**
     * 
     * @param subscribed
     *     The subscribed
     */
    public void setSubscribed(String subscribed) {
        this.subscribed = subscribed;
    }

    /**
     * 
     * @return
     *     The timestamp
     */
    public String getTimestamp() {
        return timestamp;
    }

    /**
     * 
     * @param timestamp
     *     The timestamp
     */
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

}
