/*
 * Holds the current-conditions block of a weather response, filled by Gson from the "data_current"
 * object that WeatherForecast maps. Flags, codes and measurements are all boxed numbers, so any
 * absent key reads as null. The time is kept as an unparsed string.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeatherDataCurrent {

	/**
	 * This is an Integer rather than a boolean because Gson's boolean adapter throws on a JSON
	 * number. The flag is therefore kept as the raw number, and the same goes for isobserveddata.
	 */
	@SerializedName("isdaylight")
	@Expose
	private Integer isdaylight;
	@SerializedName("isobserveddata")
	@Expose
	private Integer isobserveddata;
	/**
	 * The code is stored exactly as received; nothing here maps it, or the detailed code, to a
	 * meaning.
	 */
	@SerializedName("pictocode")
	@Expose
	private Integer pictocode;
	@SerializedName("pictocode_detailed")
	@Expose
	private Integer pictocodeDetailed;
	@SerializedName("temperature")
	@Expose
	private Double temperature;
	@SerializedName("time")
	@Expose
	private String time;
	/**
	 * Stored as a Float while the other measurements are Doubles, so this value keeps only single
	 * precision after parsing.
	 */
	@SerializedName("winddirection")
	@Expose
	private Float winddirection;
	@SerializedName("windspeed")
	@Expose
	private Double windspeed;
	@SerializedName("zenithangle")
	@Expose
	private Double zenithangle;

	public Integer getIsdaylight() {
		return isdaylight;
	}

	public Integer getIsobserveddata() {
		return isobserveddata;
	}

	public Integer getPictocode() {
		return pictocode;
	}

	public Integer getPictocodeDetailed() {
		return pictocodeDetailed;
	}

	public Double getTemperature() {
		return temperature;
	}

	public String getTime() {
		return time;
	}

	public Float getWinddirection() {
		return winddirection;
	}

	public Double getWindspeed() {
		return windspeed;
	}

	public Double getZenithangle() {
		return zenithangle;
	}

	public void setIsdaylight(Integer isdaylight) {
		this.isdaylight = isdaylight;
	}

	public void setIsobserveddata(Integer isobserveddata) {
		this.isobserveddata = isobserveddata;
	}

	public void setPictocode(Integer pictocode) {
		this.pictocode = pictocode;
	}

	public void setPictocodeDetailed(Integer pictocodeDetailed) {
		this.pictocodeDetailed = pictocodeDetailed;
	}

	public void setTemperature(Double temperature) {
		this.temperature = temperature;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setZenithangle(Double zenithangle) {
		this.zenithangle = zenithangle;
	}

}
