package com.evvatia.w.entities_json.Biodiv;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of Biodiv Sports' sensitive areas: the areas as raw JSON and the URL of the next page
 * (null on the last one).
 */
public class BiodivList {

    @SerializedName("count")
    private Integer count;
    @SerializedName("next")
    private String next;
    @SerializedName("previous")
    private String previous;
    @SerializedName("results")
    private List<JsonObject> results;

    public Integer getCount() {
        return count;
    }

    public String getNext() {
        return next;
    }

    public String getPrevious() {
        return previous;
    }

    public List<JsonObject> getResults() {
        return results;
    }
}
