/*
 * Declares one Retrofit call that posts a provider body, with an Authorization header from the
 * caller, to an absolute URL. That URL bypasses the client's base URL, and only the status comes
 * back.
 */
package com.evvatia.w.user.datasource

import com.evvatia.w.user.ui.devices.IphigenieProviderBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AuroraApi {

    @POST("https://api.service.example/api/app/activate-free-purchase")
    suspend fun askIphigenieFreeTrialOffer(
        @Header("Authorization") auth: String,
        @Body appProviderBody: IphigenieProviderBody
    ): Response<Void>

}
