/*
 * Declares the Retrofit endpoints for map content: points of interest and routes inside a bounding
 * box given as south-west and north-east corner strings, plus recent outings for an activity. Each
 * reply is wrapped in Response, so callers check the status instead of catching HttpException.
 */
package com.evvatia.w.map.data.datasource

import com.google.gson.JsonObject
import com.evvatia.w.entities_json.FilterApiBody
import com.evvatia.w.entities_json.POI
import com.evvatia.w.map.data.RouteMapItem

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MapDataSource {
    /**
     * The query string fixes sorting by elevation, the returned fields and 60 items per page, and
     * no page parameter is passed. A path starting with "/" resolves against the host root of the
     * base URL.
     */
    @POST("/distance/bounding/?sort=elevation&fields=id,name,elevation,type&per-page=60")
    suspend fun getPOIs(
        @Query("sw") sw: String,
        @Query("ne") ne: String,
        @Query("lang") lang: String,
        @Body filters: FilterApiBody,
    ): Response<HashSet<POI>>

    /**
     * Only page 1 is requested, at most 50 routes. This method lists ne before sw, unlike getPOIs.
     */
    @POST("/distance/boundingroute/?per-page=50&page=1")
    suspend fun getRoutes(
        @Query("ne") ne: String,
        @Query("sw") sw: String,
        @Query("lang") lang: String,
        @Body filters: FilterApiBody,
    ): Response<List<RouteMapItem>>

    /**
     * The reply stays a raw JsonObject and is not mapped to a model.
     */
    @GET("/outings/")
    suspend fun getRecentOutings(@Query("activity") activityKey: String): Response<JsonObject>
}
