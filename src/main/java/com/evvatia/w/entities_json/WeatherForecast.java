/*
 * Gives the top-level shape of a weather response. One Gson call fills the list under "data_3h",
 * the "data_current" block into WeatherDataCurrent and "metadata" into WeatherMetadata. A section
 * missing from the JSON stays null, and that includes the list.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeatherForecast {

	@SerializedName("data_3h")
	@Expose
	private List<Data3h> data3h = null;
	@SerializedName("data_current")
	@Expose
	private WeatherDataCurrent dataCurrent;
	@SerializedName("metadata")
	@Expose
	private WeatherMetadata metadata;

	public List<Data3h> getData3h() {
		return data3h;
	}

	public WeatherDataCurrent getDataCurrent() {
		return dataCurrent;
	}

	public WeatherMetadata getMetadata() {
		return metadata;
	}

	public void setData3h(List<Data3h> data3h) {
		this.data3h = data3h;
	}

	public void setDataCurrent(WeatherDataCurrent dataCurrent) {
		this.dataCurrent = dataCurrent;
	}

	public void setMetadata(WeatherMetadata metadata) {
		this.metadata = metadata;
	}

}
