/*
 * Declares Retrofit endpoints that fetch one summit and its routes and topos by id. Each request
 * carries a lang query and the ReadOnlyCacheControl annotation.
 */
package com.evvatia.w.summit.data

import com.evvatia.w.comms.ReadOnlyCacheControl
import com.evvatia.w.entities_json.Route
import com.evvatia.w.entities_json.Summit
import com.evvatia.w.route.data.TopoDetailed
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SummitDataSource {

    /**
     * Returns the body type directly, so a non-2xx reply makes Retrofit throw rather than return a
     * value.
     */
    @ReadOnlyCacheControl
    @GET("/summit/{id}/?expand=media,geometry,source.user")
    suspend fun getSummit(
        @Path("id") id: String,
        @Query("lang") lang: String
    ): Summit

    /**
     * Returns Response so the caller checks the status itself; only page 0 is requested, capped at
     * 200 items.
     */
    @ReadOnlyCacheControl
    @GET("/summit/{id}/routes/?expand=media,geometry,summit,source.user,topos,pro_topo&per-page=200&limit=200&page=0")
    suspend fun getRoutes(
        @Path("id") id: String,
        @Query("lang") lang: String
    ): Response<List<Route>>

    /**
     * Unlike getRoutes, this request sets no page parameter and asks for up to 999 items per page.
     */
    @ReadOnlyCacheControl
    @GET("/summit/{id}/topo/?expand=media,summit,user,iap,route,route.summit&per-page=999")
    suspend fun getTopoRoutes(
        @Path("id") id: String,
        @Query("lang") lang: String
    ): Response<List<TopoDetailed>>
}
