/*
 * Holds four JSON values, three strings and a Boolean, and implements Serializable so instances
 * can also pass through Java object streams. The keys "subscribed" and "isSubscribed" fill
 * separate fields, and nothing here keeps them consistent.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Ign implements Serializable {

    @SerializedName("store_id")
    @Expose
    private String storeId;
    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    @SerializedName("subscribed")
    @Expose
    private String subscribed;
    @SerializedName("isSubscribed")
    @Expose
    private Boolean isSubscribed;

    public String getStoreId() {
        return storeId;
    }

    public String getSubscribed() {
        return subscribed;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public Boolean isSubscribed() {
        return isSubscribed;
    }

    /**
     * This overload stores its argument in the Boolean field, and the no-argument isSubscribed()
     * reads it back.
     */
    public void isSubscribed(Boolean isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setSubscribed(String subscribed) {
        this.subscribed = subscribed;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

}
