/*
 * Carries one avalanche forecast as Gson reads it: the issuing centre and its link, country and
 * state, a numeric danger level with text, two ids, forecast dates, text and link, a name and a
 * timezone.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvalancheReport {

@SerializedName("center")
@Expose
private String center;
@SerializedName("center_url")
@Expose
private String centerUrl;
@SerializedName("country")
@Expose
private String country;
/**
 * The level is boxed, so a report without one leaves null instead of 0. Nothing here checks the
 * range of levels.
 */
@SerializedName("danger_level")
@Expose
private Integer dangerLevel;
@SerializedName("danger_text")
@Expose
private String dangerText;
/**
 * Two separate ids are kept, from external_id and internal_id, and neither is checked for presence
 * or uniqueness.
 */
@SerializedName("external_id")
@Expose
private Integer externalId;
/**
 * Dates stay as the raw JSON strings, and nothing here parses them or applies the timezone field.
 */
@SerializedName("forecast_end_date")
@Expose
private String forecastEndDate;
@SerializedName("forecast_start_date")
@Expose
private String forecastStartDate;
@SerializedName("forecast_text")
@Expose
private String forecastText;
@SerializedName("forecast_url")
@Expose
private String forecastUrl;
@SerializedName("internal_id")
@Expose
private Integer internalId;
@SerializedName("name")
@Expose
private String name;
@SerializedName("state")
@Expose
private String state;
/**
 * The timezone is kept as text, and an absent key gives null, as it does for every field in this
 * class.
 */
@SerializedName("timezone")
@Expose
private String timezone;

public String getCenter() {
return center;
}

public String getCenterUrl() {
return centerUrl;
}

public String getCountry() {
return country;
}

public Integer getDangerLevel() {
return dangerLevel;
}

public String getDangerText() {
return dangerText;
}

public Integer getExternalId() {
return externalId;
}

public String getForecastEndDate() {
return forecastEndDate;
}

public String getForecastStartDate() {
return forecastStartDate;
}

public String getForecastText() {
return forecastText;
}

public String getForecastUrl() {
return forecastUrl;
}

public Integer getInternalId() {
return internalId;
}

public String getName() {
return name;
}

public String getState() {
return state;
}

public String getTimezone() {
return timezone;
}

/**
 * Each setter overwrites one field with no validation, so values set here need not match what
 * parsing would produce.
 */
public void setCenter(String center) {
this.center = center;
}

public void setCenterUrl(String centerUrl) {
this.centerUrl = centerUrl;
}

public void setCountry(String country) {
this.country = country;
}

/**
 * Accepts any Integer, including null or a negative value.
 */
public void setDangerLevel(Integer dangerLevel) {
this.dangerLevel = dangerLevel;
}

public void setDangerText(String dangerText) {
this.dangerText = dangerText;
}

public void setExternalId(Integer externalId) {
this.externalId = externalId;
}

public void setForecastEndDate(String forecastEndDate) {
this.forecastEndDate = forecastEndDate;
}

public void setForecastStartDate(String forecastStartDate) {
this.forecastStartDate = forecastStartDate;
}

public void setForecastText(String forecastText) {
this.forecastText = forecastText;
}

public void setForecastUrl(String forecastUrl) {
this.forecastUrl = forecastUrl;
}

public void setInternalId(Integer internalId) {
this.internalId = internalId;
}

public void setName(String name) {
this.name = name;
}

public void setState(String state) {
this.state = state;
}

public void setTimezone(String timezone) {
this.timezone = timezone;
}

}
