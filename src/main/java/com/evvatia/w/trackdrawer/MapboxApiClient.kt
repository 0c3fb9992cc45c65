package com.evvatia.w.trackdrawer

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Mapbox Directions on https://api.mapbox.com, answered as a plain string (scalars converter).
 * The route between the given waypoints follows the walking network; its first route's geometry
 * is what the track drawer snaps to. Up to 25 waypoints per request.
 */
interface MapboxApiClient {

    /**
     * coordinates: "lng,lat;lng,lat;…"; geometries: "geojson"; overview: "full"; exclude: e.g.
     * "ferry".
     */
    @GET("/directions/v5/mapbox/walking/{coordinates}")
    suspend fun getMapMatch(
        @Path("coordinates") coordinates: String,
        @Query("access_token") accessToken: String,
        @Query("geometries") geometries: String,
        @Query("overview") overview: String,
        @Query("exclude") exclude: String
    ): String
}
