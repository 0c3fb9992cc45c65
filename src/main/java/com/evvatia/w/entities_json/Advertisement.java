/*
 * Describes one advertisement as Gson reads it: an active flag, several text fields, a creation
 * value, a feed slot, an id, a target link and a list of Medium entries, each bound to its
 * snake_case key.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Advertisement {

/**
 * This is a boxed Boolean, so an absent "active" key gives null rather than false, and unboxing it
 * in a condition would throw a NullPointerException.
 */
@SerializedName("active")
@Expose
private Boolean active;
@SerializedName("button_text")
@Expose
private String buttonText;
@SerializedName("campaign_name")
@Expose
private String campaignName;
@SerializedName("content")
@Expose
private String content;
@SerializedName("content_type")
@Expose
private String contentType;
/**
 * Integer fields also stay null when their key is absent, and a JSON number outside the int range
 * makes Gson parsing fail.
 */
@SerializedName("created_at")
@Expose
private Integer createdAt;
@SerializedName("feed_position")
@Expose
private Integer feedPosition;
@SerializedName("id")
@Expose
private Integer id;
/**
 * Gson builds each element as a Medium, and a missing or null "media" key leaves this list null.
 */
@SerializedName("media")
@Expose
private List<Medium> media = null;
@SerializedName("subtitle")
@Expose
private String subtitle;
@SerializedName("target_url")
@Expose
private String targetUrl;
@SerializedName("title")
@Expose
private String title;

public Boolean getActive() {
return active;
}

public String getButtonText() {
return buttonText;
}

public String getCampaignName() {
return campaignName;
}

public String getContent() {
return content;
}

public String getContentType() {
return contentType;
}

public Integer getCreatedAt() {
return createdAt;
}

public Integer getFeedPosition() {
return feedPosition;
}

public Integer getId() {
return id;
}

/**
 * Returns the held list itself, not a copy.
 */
public List<Medium> getMedia() {
return media;
}

public String getSubtitle() {
return subtitle;
}

public String getTargetUrl() {
return targetUrl;
}

public String getTitle() {
return title;
}

public void setActive(Boolean active) {
this.active = active;
}

public void setButtonText(String buttonText) {
this.buttonText = buttonText;
}

public void setCampaignName(String campaignName) {
this.campaignName = campaignName;
}

public void setContent(String content) {
this.content = content;
}

public void setContentType(String contentType) {
this.contentType = contentType;
}

public void setCreatedAt(Integer createdAt) {
this.createdAt = createdAt;
}

public void setFeedPosition(Integer feedPosition) {
this.feedPosition = feedPosition;
}

public void setId(Integer id) {
this.id = id;
}

/**
 * Stores the caller's list reference without copying it.
 */
public void setMedia(List<Medium> media) {
this.media = media;
}

public void setSubtitle(String subtitle) {
this.subtitle = subtitle;
}

public void setTargetUrl(String targetUrl) {
this.targetUrl = targetUrl;
}

public void setTitle(String title) {
this.title = title;
}

}
