/*
 * Holds one user record as Gson builds it from JSON. Each field is bound to the snake_case key
 * named in its @SerializedName, and @Expose keeps it in play when Gson is set to skip unannotated
 * fields. Gson fills the nested avatar, ign, maps, premium, subscriptions and summary objects and
 * the highlight and statistic lists from their own classes in the same pass. Gson writes the
 * fields directly by reflection, so the setters serve only code that builds or edits a user by
 * hand.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evvatia.w.entities_json.highlights.UserHighlight;

import java.util.List;

public class User {

	/**
	 * If the key is missing from the JSON, this list stays null rather than empty, and so do the
	 * other list fields. Callers must check for null before they iterate.
	 */
	@SerializedName("activities")
	@Expose
	private List<String> activities = null;
	@SerializedName("avatar")
	@Expose
	private Avatar avatar;
	/**
	 * This is a primitive int, so an absent key leaves 0 rather than null. A JSON number with a
	 * fraction or outside int range makes Gson throw while parsing; the same holds for id and
	 * updatedAt.
	 */
	@SerializedName("created_at")
	@Expose
	private int createdAt;
	@SerializedName("display_name")
	@Expose
	private String displayName;
	@SerializedName("email")
	@Expose
	private String email;
	@SerializedName("highlights")
	@Expose
	private List<UserHighlight> highlights = null;
	@SerializedName("id")
	@Expose
	private int id;
	@SerializedName("ign")
	@Expose
	private Ign ign;
	/**
	 * Read through isFollowing() and written through setIsFollowing(). If "is_following" is
	 * absent, the field reads as false.
	 */
	@SerializedName("is_following")
	@Expose
	private boolean isFollowing;
	@SerializedName("language_order")
	@Expose
	private List<String> languageOrder = null;
	@SerializedName("location")
	@Expose
	private String location;
	@SerializedName("maps")
	@Expose
	private Maps maps;
	@SerializedName("premium")
	@Expose
	private Premium premium;
	@SerializedName("statistics")
	@Expose
	private List<UserStatistic> statistics = null;
	@SerializedName("subscriptions")
	@Expose
	private Subscriptions subscriptions;
	@SerializedName("summary")
	@Expose
	private UserSummary summary;
	@SerializedName("type")
	@Expose
	private String type;
	@SerializedName("updated_at")
	@Expose
	private int updatedAt;
	@SerializedName("uuid")
	@Expose
	private String uuid;

	public List<String> getActivities() {
		return activities;
	}

	public Avatar getAvatar() {
		return avatar;
	}

	public int getCreatedAt() {
		return createdAt;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getEmail() {
		return email;
	}

	/**
	 * Returns the stored list itself rather than a copy, so a caller that adds or removes entries
	 * changes this user.
	 */
	public List<UserHighlight> getHighlights() {
		return highlights;
	}

	public int getId() {
		return id;
	}

	public Ign getIgn() {
		return ign;
	}

	public List<String> getLanguageOrder() {
		return languageOrder;
	}

	public String getLocation() {
		return location;
	}

	public Maps getMaps() {
		return maps;
	}

	public Premium getPremium() {
		return premium;
	}

	public List<UserStatistic> getStatistics() {
		return statistics;
	}

	public Subscriptions getSubscriptions() {
		return subscriptions;
	}

	public UserSummary getSummary() {
		return summary;
	}

	public String getType() {
		return type;
	}

	public int getUpdatedAt() {
		return updatedAt;
	}

	public String getUuid() {
		return uuid;
	}

	public boolean isFollowing() {
		return isFollowing;
	}

	public void setAvatar(Avatar avatar) {
		this.avatar = avatar;
	}

	public void setCreatedAt(int createdAt) {
		this.createdAt = createdAt;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setHighlights(List<UserHighlight> highlights) {
		this.highlights = highlights;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIgn(Ign ign) {
		this.ign = ign;
	}

	public void setIsFollowing(boolean isFollowing) {
		this.isFollowing = isFollowing;
	}

	public void setLanguageOrder(List<String> languageOrder) {
		this.languageOrder = languageOrder;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setMaps(Maps maps) {
		this.maps = maps;
	}

	public void setPremium(Premium premium) {
		this.premium = premium;
	}

	public void setStatistics(List<UserStatistic> statistics) {
		this.statistics = statistics;
	}

	public void setSubscriptions(Subscriptions subscriptions) {
		this.subscriptions = subscriptions;
	}

	public void setSummary(UserSummary summary) {
		this.summary = summary;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUpdatedAt(int updatedAt) {
		this.updatedAt = updatedAt;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

}
