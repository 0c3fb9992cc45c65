/*
 * Wraps a list of Data3h forecast entries; getForecast returns the stored list itself, not a copy.
 */
package com.evvatia.w.entities;

import com.evvatia.w.entities_json.Data3h;

import java.util.ArrayList;

public class WeatherForecast {
    private ArrayList<Data3h> forecast;

    public WeatherForecast(ArrayList<Data3h> forecast) {
        this.forecast = forecast;
    }

    public ArrayList<Data3h> getForecast() {
        return forecast;
    }
}
