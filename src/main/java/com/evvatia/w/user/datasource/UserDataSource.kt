/*
 * Declares the Retrofit endpoints for the user's profile, wishlist, purchases, account deletion
 * and device integrations, all as suspend functions called from coroutines. Calls declared with a
 * plain return type give back the parsed body and throw on a failed status. Calls that return
 * Response leave the status check to the caller, as the outdoor-activity repository does.
 */
package com.evvatia.w.user.datasource

import com.evvatia.w.account.EmailValidationResponse
import com.evvatia.w.entities_json.Route
import com.evvatia.w.entities_json.User
import com.evvatia.w.entities_json.WHPurchase
import com.evvatia.w.entities_json.WishlistItem
import com.evvatia.w.route.data.TopoDetailed
import com.evvatia.w.user.outdooractivities.data.UserData
import com.evvatia.w.user.outdooractivities.data.UserInfoData
import com.evvatia.w.user.ui.devices.DeviceProvider
import com.evvatia.w.user.ui.devices.GarminProviderAuthBody
import com.evvatia.w.user.ui.devices.ProviderPrivacyBody
import com.evvatia.w.user.ui.devices.SuuntoProviderAuthBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UserDataSource {

    /**
     * The expand list is fixed in the path, so every call asks for highlights, statistics and
     * summary.
     */
    @GET("/user/{id}/?expand=highlights,statistics,summary")
    suspend fun getUser(
        @Path("id") userId: String,
    ): User

    @POST("/profile/?expand/")
    suspend fun post(
        @Body profileData: UserInfoData,
    ): Response<UserData>

    @GET("/user/{id}/wishlist/?expand=user,media,summit,route,route.media,users,likes,geometry,summit.geometry,pro_topo&per-page=999")
    suspend fun getWishlistRoutes(
        @Path("id") userId: String,
    ): Array<WishlistItem>

    /**
     * FormUrlEncoded sends routeId as the form field id, not as a JSON body.
     */
    @FormUrlEncoded
    @POST("/wishlist/?expand")
    suspend fun addToWishlist(
        @Field("id") routeId: String
    ): Response<Route>

    @DELETE("/wishlist/{id}/?expand")
    suspend fun removeFromWishlist(
        @Path("id") id: String
    ): Response<Route>

    /**
     * The two postDeviceToken overloads share one endpoint and differ only in body type, so the
     * argument's type picks which JSON shape is sent.
     */
    @POST("/integration/")
    suspend fun postDeviceToken(@Body providerAuthBody: SuuntoProviderAuthBody): Response<Void>

    @POST("/integration/")
    suspend fun postDeviceToken(@Body providerAuthBody: GarminProviderAuthBody): Response<Void>

    @GET("/purchase/topos/?expand=media,user,route,route.media,route.summit,iap&per-page=999")
    suspend fun getPurchasedTopos(): Array<TopoDetailed>

    /**
     * The parameter named deletionFeedback is sent as reason_key, and deletionReason is sent as
     * reason.
     */
    @FormUrlEncoded
    @POST("/deletion/")
    suspend fun deleteUser(@Field("reason") deletionReason: String,
                           @Field("reason_key") deletionFeedback: String): Response<User>

    @GET("/purchase/?expand&per-page=100000000000000")
    suspend fun getPurchases(): Array<WHPurchase>

    @POST("/verify/resend/")
    suspend fun sendVerificationEmail(): Response<EmailValidationResponse>

    @GET("/integration/")
    suspend fun getDevices(): Array<DeviceProvider>

    /**
     * The partner key goes in the query string because this DELETE carries no body.
     */
    @DELETE("/integration/revoke/")
    suspend fun revokeServiceProviderAccess(@Query("partner") partner_key: String): Response<Void>

    @POST("/integration/privacy/")
    suspend fun switchServiceProviderPrivacySetting(@Body providerPrivacyBody: ProviderPrivacyBody): Response<Void>
}
