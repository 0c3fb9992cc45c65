/*
 * Holds three weather readings decoded by Gson: temperature as a Double, and wind direction and
 * speed as Integers, with no unit conversion or range checks. Any of them is null when its key is
 * missing, so unboxing must guard for that.
 */
package com.evvatia.w.entities_json.Panocam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Weather {

    @SerializedName("tempC")
    @Expose
    private Double tempC;
    @SerializedName("windDirectionDeg")
    @Expose
    private Integer windDirectionDeg;
    @SerializedName("windSpeedKmh")
    @Expose
    private Integer windSpeedKmh;

    public Double getTempC() {
        return tempC;
    }

    public Integer getWindDirectionDeg() {
        return windDirectionDeg;
    }

    public Integer getWindSpeedKmh() {
        return windSpeedKmh;
    }

    public void setTempC(Double tempC) {
        this.tempC = tempC;
    }

    public void setWindDirectionDeg(Integer windDirectionDeg) {
        this.windDirectionDeg = windDirectionDeg;
    }

    public void setWindSpeedKmh(Integer windSpeedKmh) {
        this.windSpeedKmh = windSpeedKmh;
    }

}
