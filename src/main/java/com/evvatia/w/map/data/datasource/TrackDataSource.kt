/*
 * Declares the Retrofit endpoints for a user's GPS tracks: create, read one or all, update,
 * delete, and send GPX data for analysis. Writes and analysis send form or multipart bodies. Both
 * reads return parsed models directly, so a non-2xx reply on them throws HttpException.
 */
package com.evvatia.w.map.data.datasource

import com.evvatia.w.entities_json.GPXAnalysis
import com.evvatia.w.entities_json.Track

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path

interface TrackDataSource {

    /**
     * Each map entry becomes a form field, so callers can send only the fields they change.
     */
    @FormUrlEncoded
    @PUT("/track/{trackId}/")
    suspend fun updateTrack(
        @Path("trackId") id: Int,
        @FieldMap fields: MutableMap<String, Any>
    ): Response<Track>

    /**
     * Uses the same endpoint as analyzeGPXFile, but sends the GPX text as a form field instead of
     * a file part.
     */
    @FormUrlEncoded
    @POST("/distance/analysis/")
    suspend fun analyzeGPXString(@Field("gpx_string") data: String): Response<GPXAnalysis>

    @Multipart
    @POST("/distance/analysis/")
    suspend fun analyzeGPXFile(@Part gpx: MultipartBody.Part): Response<GPXAnalysis>

    /**
     * Each map key names a multipart part, so the caller chooses both the part names and their
     * bodies.
     */
    @Multipart
    @POST("/track/")
    suspend fun postNewTrack(@PartMap partMap: MutableMap<String, RequestBody>): Response<Track>

    /**
     * The expand parameter asks the server to include the GPX file in the returned track.
     */
    @GET("/track/{trackId}/?expand=gpx_file")
    suspend fun getTrack(@Path("trackId") id: Int): Track

    /**
     * hide_detail asks the server for a summary listing of the user's tracks.
     */
    @GET("/user/{userId}/tracks/?hide_detail=true")
    suspend fun getTracks(@Path("userId") id: Int): Array<Track>

    @DELETE("/track/{trackId}/")
    suspend fun deleteTrack(@Path("trackId") id: Int): Response<Track>
}
