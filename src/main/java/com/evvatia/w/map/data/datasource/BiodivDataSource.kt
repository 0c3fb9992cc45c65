/*
 * Declares a Retrofit call that fetches one page of sensitive areas as JSON, parsed into a
 * BiodivList; a non-2xx reply throws HttpException.
 */
package com.evvatia.w.map.data.datasource

import com.evvatia.w.entities_json.Biodiv.BiodivList

import retrofit2.http.GET
import retrofit2.http.Query

interface BiodivDataSource {
    @GET("sensitivearea/?format=json")
    suspend fun getSensitiveAreas(@Query("page") page: String): BiodivList
}
