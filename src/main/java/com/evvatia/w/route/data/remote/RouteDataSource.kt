/*
 * Declares a Retrofit service whose suspend methods each map to one HTTP call for routes,
 * following, topos and topo packs. Each path's query string fixes which related objects the server
 * expands into the response. All but the follow calls take a lang query parameter. The follow and
 * unfollow calls return the raw Response so callers can inspect the status. The other calls return
 * the parsed body directly, so Retrofit throws on a non-2xx reply.
 */
package com.evvatia.w.route.data.remote

import com.evvatia.w.entities_json.FollowResponse
import com.evvatia.w.entities_json.Route
import com.evvatia.w.route.data.AuthorPackData
import com.evvatia.w.route.data.TopoDetailed
import com.evvatia.w.route.data.TopoPack
import com.evvatia.w.route.data.TopoPackDetailed
import com.evvatia.w.store.model.TopoLight

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RouteDataSource {
    @GET("/route/{id}/?expand=user,media,summit,route,route.media,users,likes,geometry,summit.geometry,pro_topo")
    suspend fun getRoute(
        @Path("id") id: String,
        @Query("lang") language: String
    ): Route

    /**
     * The expand parameter is sent with no value, and the route id travels as a form-encoded body
     * field.
     */
    @POST("/follow/?expand")
    @FormUrlEncoded
    suspend fun sendFollowRoute(
        @Field("route_id") id: String
    ): Response<FollowResponse>

    /**
     * Retrofit's plain DELETE annotation cannot carry a body, so the generic HTTP annotation with
     * hasBody is used to send route_id as a form field.
     */
    @HTTP(method = "DELETE", path = "/follow/?expand", hasBody = true)
    @FormUrlEncoded
    suspend fun sendUnfollowRoute(
        @Field("route_id") id: String
    ): Response<ResponseBody>

    @GET(
        "/topov2/{id}/?expand=" +
                "media," +
                "user," +
                "route," +
                "route.media," +
                "route.geometry," +
                "route.summit," +
                "route.summit.geometry," +
                "route.summits," +
                "route.summits.geometry," +
                "iap," +
                "packs," +
                "packs.iap," +
                "packs.topo_count," +
                "steps," +
                "photos," +
                "gear," +
                "geometry"
    )
    /**
     * Unlike the other lookups, this one takes the id as an Int; Retrofit converts it to text when
     * it fills in the path.
     */
    suspend fun getProtopo(
        @Path("id") id: Int,
        @Query("lang") language: String
    ): TopoDetailed

    /**
     * per-page=999 asks for all of a pack's topos in a single page.
     */
    @GET("/topov2/packs/{id}/?expand=iap,topos,topos.media,topos.user,topos.iap,topos.route,topos.route.summit,topos.route.media,user&per-page=999")
    suspend fun getPackTopos(
        @Path("id") packId: String,
        @Query("lang") language: String
    ): TopoPackDetailed

    /**
     * fields=id trims the user object to its id, so the response carries essentially just the
     * expanded packs.
     */
    @GET("/user/{id}/?fields=id&expand=packs,packs.iap,packs.topo_count")
    suspend fun getAuthorPacks(
        @Path("id") userId: String,
        @Query("lang") language: String
    ): AuthorPackData

    @GET("/topov2/toppacks/?expand=iap,topo_count,user")
    suspend fun getTopPacks(@Query("lang") language: String): Array<TopoPack>

    @GET("/topov2/packs/?expand=iap,topo_count,user&per-page=10000")
    suspend fun getAllPacks(@Query("lang") language: String): Array<TopoPack>

    @GET("/topov2/toptopos/?expand=iap,route,user")
    suspend fun getTopTopos(@Query("lang") language: String): Array<TopoDetailed>

    /**
     * This endpoint pages with page-index and page-size rather than per-page, and asks for one
     * large first page.
     */
    @GET("/topov2/list/?page-index=0&page-size=10000")
    suspend fun getAllTopos(@Query("lang") language: String): Array<TopoLight>
}
