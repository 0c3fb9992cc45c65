/*
 * Gson model for a current-weather response, reading the JSON keys data_current and metadata.
 * Fields are set only by deserialisation and stay null when a key is absent.
 */
package com.evvatia.w.weather.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evvatia.w.entities_json.WeatherDataCurrent;
import com.evvatia.w.entities_json.WeatherMetadata;

public class WeatherCurrent {
    @Expose
    @SerializedName("data_current")
    private WeatherDataCurrent dataCurrent;
    @Expose
    @SerializedName("metadata")
    private WeatherMetadata metadata;

    public WeatherDataCurrent getDataCurrent() {
        return dataCurrent;
    }

    public WeatherMetadata getMetadata() {
        return metadata;
    }
}
