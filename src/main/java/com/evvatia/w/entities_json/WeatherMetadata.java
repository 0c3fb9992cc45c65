/*
 * Describes the place and model run that a weather response belongs to, read by Gson from the
 * response's "metadata" object. Height, latitude, longitude and the UTC offset are primitives, so
 * an absent key reads as 0 and cannot be told apart from a real zero. The two model-run times are
 * kept as unparsed strings.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeatherMetadata {

	/**
	 * Declared as Object, so Gson picks the Java type from the JSON value: objects become maps,
	 * arrays become lists, numbers become Double, strings stay String and null stays null. Callers
	 * must check the type before casting; kwp, slope and tracking behave the same way.
	 */
	@SerializedName("facing")
	@Expose
	private Object facing;
	@SerializedName("height")
	@Expose
	private int height;
	@SerializedName("kwp")
	@Expose
	private Object kwp;
	@SerializedName("latitude")
	@Expose
	private double latitude;
	@SerializedName("longitude")
	@Expose
	private double longitude;
	@SerializedName("modelrun_updatetime_utc")
	@Expose
	private String modelrunUpdatetimeUtc;
	@SerializedName("modelrun_utc")
	@Expose
	private String modelrunUtc;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("slope")
	@Expose
	private Object slope;
	@SerializedName("timezone_abbrevation")
	@Expose
	private String timezoneAbbrevation;
	@SerializedName("tracking")
	@Expose
	private Object tracking;
	/**
	 * This is an int, so an offset sent with a fraction, such as 5.5, makes Gson's parse fail
	 * rather than round the value.
	 */
	@SerializedName("utc_timeoffset")
	@Expose
	private int utcTimeoffset;

	public Object getFacing() {
		return facing;
	}

	public int getHeight() {
		return height;
	}

	public Object getKwp() {
		return kwp;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getModelrunUpdatetimeUtc() {
		return modelrunUpdatetimeUtc;
	}

	public String getModelrunUtc() {
		return modelrunUtc;
	}

	public String getName() {
		return name;
	}

	public Object getSlope() {
		return slope;
	}

	public String getTimezoneAbbrevation() {
		return timezoneAbbrevation;
	}

	public Object getTracking() {
		return tracking;
	}

	public int getUtcTimeoffset() {
		return utcTimeoffset;
	}

	public void setFacing(Object facing) {
		this.facing = facing;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setKwp(Object kwp) {
		this.kwp = kwp;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setModelrunUpdatetimeUtc(String modelrunUpdatetimeUtc) {
		this.modelrunUpdatetimeUtc = modelrunUpdatetimeUtc;
	}

	public void setModelrunUtc(String modelrunUtc) {
		this.modelrunUtc = modelrunUtc;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSlope(Object slope) {
		this.slope = slope;
	}

	public void setTimezoneAbbrevation(String timezoneAbbrevation) {
		this.timezoneAbbrevation = timezoneAbbrevation;
	}

	public void setTracking(Object tracking) {
		this.tracking = tracking;
	}

	public void setUtcTimeoffset(int utcTimeoffset) {
		this.utcTimeoffset = utcTimeoffset;
	}

}
