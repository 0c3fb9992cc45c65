/*
 * Declares two Retrofit suspend calls to the same weather path. Each takes longitude and latitude
 * as query strings and returns the parsed JSON body.
 */
package com.evvatia.w.weather.data

import com.evvatia.w.entities_json.WeatherForecast
import retrofit2.http.GET
import retrofit2.http.Query

interface WeatherDataSource {

    /**
     * Same path and fields as the forecast request below, but with free=true and a WeatherCurrent
     * response.
     */
    @GET("/service/weather/?formatted=1&fields=metadata,data_current,data_3h&free=true&history=true")
    suspend fun getCurrentWeather(
        @Query("lng") lng: String,
        @Query("lat") lat: String
    ): WeatherCurrent


    @GET("/service/weather/?formatted=1&fields=metadata,data_current,data_3h&free=false&history=true")
    suspend fun getWeatherForecast(
        @Query("lng") lng: String,
        @Query("lat") lat: String
    ): WeatherForecast

}
