/*
 * Contract the activity's component fulfils to inject fields into a WeatherForecastActivity.
 */
package com.evvatia.w.weather;

public interface WeatherForecastActivity_GeneratedInjector {
  void injectWeatherForecastActivity(WeatherForecastActivity weatherForecastActivity);
}
