/*
 * Declares Retrofit suspend GET endpoints, each returning its decoded response body. Methods
 * marked ReadOnlyCacheControl get their cache max-age from that annotation through
 * CacheableInterceptor, which sends max-age=0 for unmarked ones.
 */
package com.evvatia.w.common.data

import com.evvatia.w.comms.ReadOnlyCacheControl
import com.evvatia.w.entities_json.ActivityGradeSystems
import com.evvatia.w.entities_json.AvalancheReport
import com.evvatia.w.entities_json.Band
import com.evvatia.w.entities_json.Definitions
import com.evvatia.w.entities_json.SummitDefinitions
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Remote endpoints for shared reference data: route and summit definitions,
 * grade systems and avalanche reports.
 */
interface CommonDataSource {

    @ReadOnlyCacheControl
    @GET("/route/options/?expand")
    suspend fun getDefinitions() : Definitions

    /**
     * Unmarked, so responses get max-age=0 and are never served fresh from cache; coordinates
     * travel as strings.
     */
    @GET("/service/avalanche/")
    suspend fun getAvalancheReport(
        @Query("lng") lng: String,
        @Query("lat") lat: String
    ) : AvalancheReport

    @ReadOnlyCacheControl
    @GET("/grade/activity/index/?expand")
    suspend fun getActivitiesGrade() : Array<ActivityGradeSystems>

    @ReadOnlyCacheControl
    @GET("/grade/system/band/?expand=grades")
    suspend fun getBand() : Band

    /**
     * The Kotlin parameter is named lng but is sent as the "lang" query parameter.
     */
    @ReadOnlyCacheControl
    @GET("/summit/options/?expand")
    suspend fun getSummitDefinitions(
        @Query("lang") lng: String
    ) : SummitDefinitions
}
