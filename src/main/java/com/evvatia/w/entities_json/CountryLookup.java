/*
 * Reads a reply holding a list of Result entries and a status string from the keys "results" and
 * "status".
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryLookup {

@SerializedName("results")
private List<Result> results = null;
@SerializedName("status")
private String status;

@SerializedName("results")
public List<Result> getResults() {
return results;
}

@SerializedName("status")
public String getStatus() {
return status;
}

@SerializedName("results")
public void setResults(List<Result> results) {
this.results = results;
}

@SerializedName("status")
public void setStatus(String status) {
this.status = status;
}

/**
 * Chains by returning this. Status has no with-method here, so it is set through setStatus or by
 * Gson.
 */
public CountryLookup withResults(List<Result> results) {
this.results = results;
return this;
}

}
