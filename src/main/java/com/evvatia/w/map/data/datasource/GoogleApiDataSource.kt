/*
 * Declares a reverse-geocoding call to the Google geocoding API that looks up country data for a
 * latitude/longitude pair.
 */
package com.evvatia.w.map.data.datasource

import com.evvatia.w.entities_json.CountryLookup

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Returns an unexecuted Call, so the caller decides whether to run it synchronously or enqueue it.
 * The package and certificate headers are sent alongside the key.
 */
interface GoogleApiDataSource {
    //Get the user country code by its lat,lng
    @GET("/maps/api/geocode/json?sensor=true")
    fun getCountryFromLatLng(
        @Header("X-Android-Package") packageName: String,
        @Header("X-Android-Cert") cert: String,
        @Query("latlng") latLngCommaSeparated: String,
        @Query("key") key: String,
    ): Call<CountryLookup>
}
