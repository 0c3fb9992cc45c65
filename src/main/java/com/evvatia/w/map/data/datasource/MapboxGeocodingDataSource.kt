/*
 * Builds a Mapbox forward-geocoding request, runs it synchronously and returns the raw Retrofit
 * response.
 */
package com.evvatia.w.map.data.datasource

import com.evvatia.w.utils.ServerSetting
import com.mapbox.api.geocoding.v5.MapboxGeocoding
import com.mapbox.api.geocoding.v5.models.GeocodingResponse
import com.mapbox.geojson.Point

import javax.inject.Inject

import retrofit2.Response

class MapboxGeocodingDataSource @Inject constructor() {
    fun requestMapbox(
        searchTerm: String,
        userLastKnownLocation: Point,
    ): Response<GeocodingResponse> {
        // Results are biased toward the given point, capped at 10 and restricted to the listed
        // place types. executeCall blocks the calling thread until the reply arrives.
        return MapboxGeocoding.builder()
            .baseUrl(ServerSetting.url("https://api.mapbox.com/"))
            .accessToken("pk.YOUR_MAPBOX_ACCESS_TOKEN")
            .query(searchTerm)
            .proximity(userLastKnownLocation)
            .limit(10)
            .geocodingTypes(
                "poi", "region",
                "country", "district",
                "poi.landmark", "locality",
                "place"
            )
            .build().executeCall()
    }
}
