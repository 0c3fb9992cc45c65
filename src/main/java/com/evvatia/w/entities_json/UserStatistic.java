/*
 * Carries one entry of a user's statistics, read by Gson from an element of the "statistics" array
 * in the user JSON. Every numeric field is a boxed Integer, so a key that the JSON leaves out, or
 * sets to null, comes back as null rather than 0. The two string keys are kept exactly as
 * received.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserStatistic {

	@SerializedName("activity_count")
	@Expose
	private Integer activityCount;
	@SerializedName("activity_key")
	@Expose
	private String activityKey;
	@SerializedName("created_at")
	@Expose
	private Integer createdAt;
	/**
	 * Gson's Integer adapter rejects a fractional number such as 12.5, so the JSON must carry
	 * whole values here and in the elevation and time fields.
	 */
	@SerializedName("distance_in_metres")
	@Expose
	private Integer distanceInMetres;
	@SerializedName("elevation_gain")
	@Expose
	private Integer elevationGain;
	@SerializedName("elevation_loss")
	@Expose
	private Integer elevationLoss;
	@SerializedName("id")
	@Expose
	private Integer id;
	@SerializedName("interval_key")
	@Expose
	private String intervalKey;
	@SerializedName("time_in_seconds")
	@Expose
	private Integer timeInSeconds;
	@SerializedName("updated_at")
	@Expose
	private Integer updatedAt;

	/**
	 * Unboxing a null result, for example getActivityCount() + 1, throws NullPointerException, so
	 * test for null first. The same applies to every getter here except the two string getters.
	 */
	public Integer getActivityCount() {
		return activityCount;
	}

	public String getActivityKey() {
		return activityKey;
	}

	public Integer getCreatedAt() {
		return createdAt;
	}

	public Integer getDistanceInMetres() {
		return distanceInMetres;
	}

	public Integer getElevationGain() {
		return elevationGain;
	}

	public Integer getElevationLoss() {
		return elevationLoss;
	}

	public Integer getId() {
		return id;
	}

	public String getIntervalKey() {
		return intervalKey;
	}

	public Integer getTimeInSeconds() {
		return timeInSeconds;
	}

	public Integer getUpdatedAt() {
		return updatedAt;
	}

	public void setActivityCount(Integer activityCount) {
		this.activityCount = activityCount;
	}

	public void setActivityKey(String activityKey) {
		this.activityKey = activityKey;
	}

	public void setCreatedAt(Integer createdAt) {
		this.createdAt = createdAt;
	}

	public void setDistanceInMetres(Integer distanceInMetres) {
		this.distanceInMetres = distanceInMetres;
	}

	public void setElevationGain(Integer elevationGain) {
		this.elevationGain = elevationGain;
	}

	public void setElevationLoss(Integer elevationLoss) {
		this.elevationLoss = elevationLoss;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setIntervalKey(String intervalKey) {
		this.intervalKey = intervalKey;
	}

	public void setTimeInSeconds(Integer timeInSeconds) {
		this.timeInSeconds = timeInSeconds;
	}

	public void setUpdatedAt(Integer updatedAt) {
		this.updatedAt = updatedAt;
	}

}
