/*
 * Reads a reply holding a list of Result entries and a status string. Its fields match
 * CountryLookup, and it also has withStatus.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryCentreLookup {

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
 * Sets the field on this instance and returns it, so results and status can be set in one chained
 * expression.
 */
public CountryCentreLookup withResults(List<Result> results) {
this.results = results;
return this;
}

public CountryCentreLookup withStatus(String status) {
this.status = status;
return this;
}

}
