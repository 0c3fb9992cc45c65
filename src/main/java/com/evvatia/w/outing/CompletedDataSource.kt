/*
 * Retrofit endpoints that fetch completed outings and their comments from the backend, each asking
 * the server through expand to include related user, media and route data in the same response.
 */
package com.evvatia.w.outing

import com.evvatia.w.comms.ReadOnlyCacheControl
import com.evvatia.w.entities_json.Completed
import com.evvatia.w.entities_json.OutingComment
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CompletedDataSource {
    @GET("/completed/{id}/?expand=user,media,route,route.media,route.geometry,users,likes,route.summit,route.summit.geometry")
    suspend fun getCompleted(@Path("id") id: String): Completed

    @GET("/external/{id}/?expand=user,media,route,route.media,route.geometry,likes,route.summit,route.summit.geometry")
    suspend fun getExternalCompleted(@Path("id") id: String): Completed

    /**
     * per-page=999 asks for all comments in a single page.
     */
    @GET("/completed/{id}/comment/?expand=user&per-page=999")
    suspend fun getCommentsForOuting(@Path("id") id: String): List<OutingComment>

    /**
     * The caller chooses the page and its size here, while getUserCompleted always asks for page
     * 1.
     */
    @ReadOnlyCacheControl(maxAge = "max-age=60")
    @GET("/user/{id}/completed/?expand=media,user,route,route.summit&hide_stats=true")
    suspend fun getPaginatedUserCompleted(
        @Path("id") id: String,
        @Query("lang") lang: String,
        @Query("page") page: Int,
        @Query("per-page") perPage: Int
    ): List<Completed>

    /**
     * Returns at most the first 100 outings; later ones need getPaginatedUserCompleted.
     */
    @GET("/user/{id}/completed/?expand=media,user,route,route.summit&per-page=100&page=1&hide_stats=true")
    suspend fun getUserCompleted(@Path("id") id: String, @Query("lang") lang: String): List<Completed>

    @GET("/route/{id}/completed/?expand=media,user,route,route.media,route.summit&hide_stats=true")
    suspend fun getCompletedForRoute(@Path("id") id: String): List<Completed>
}
