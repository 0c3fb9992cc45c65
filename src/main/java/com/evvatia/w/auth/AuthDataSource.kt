/*
 * Declares the Retrofit endpoints for authentication. Each suspend method posts form-encoded
 * fields to a fixed path and returns the parsed response body. Logging in by email and password or
 * by an external source returns a LoginResponse. A refresh token is exchanged for a
 * RefreshResponse, while registration, password reset and the profile language update each return
 * their own result type.
 */
package com.evvatia.w.auth

import com.evvatia.w.comms.LoginResponse
import com.evvatia.w.comms.RefreshResponse
import com.evvatia.w.entities_json.RegistrationResponse
import com.evvatia.w.entities_json.SimpleMessageResult
import com.evvatia.w.entities_json.User
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthDataSource {
    @POST("/auth/")
    @FormUrlEncoded
    suspend fun getNewAccessToken(
            @Field("email") emailAddress: String,
            @Field("password") password: String
    ): LoginResponse

    @POST("/auth/token/")
    @FormUrlEncoded
    suspend fun refreshToken(
            @Field("refresh_token") refreshToken: String,
    ): RefreshResponse

    @POST("/auth/client/")
    @FormUrlEncoded
    suspend fun getNewAccessTokenViaFacebook(
            @Field("source") source: String,
            @Field("source_id") facebookToken: String,
            @Field("platform") platform: String
    ): LoginResponse

    @POST("/register/?expand")
    @FormUrlEncoded
    suspend fun register(
            @Field("display_name") displayName: String,
            @Field("email") emailAddress: String,
            @Field("password") password: String,
            @Field("platform") platform: String,
            @Field("lang") lang: String
    ): RegistrationResponse

    @POST("/forgot/password/?expand")
    @FormUrlEncoded
    suspend fun resetPassword(
            @Field("email") emailAddress: String
    ): SimpleMessageResult

    /**
     * Only this call sends an Authorization header, and its value is sent exactly as the caller
     * passes it. The other calls send no credentials beyond their form fields.
     */
    @POST("/profile/?expand/")
    @FormUrlEncoded
    suspend fun sendUserLanguage(
            @Header("Authorization") token: String,
            @Field("language_order") languageOrder: String
    ): User
}
