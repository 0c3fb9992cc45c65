/*
 * Implements AuroraRepository on top of AuroraApi and stored preferences. Activation sends the
 * body's access value as a Bearer header and turns the Retrofit Response into a DataResult.
 * Disconnecting deletes three stored Iphigenie preference entries.
 */
package com.evvatia.w.user.repository

import android.content.Context
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.data.NoConnectivityException
import com.evvatia.w.user.datasource.AuroraApi
import com.evvatia.w.user.ui.devices.IphigenieProviderBody
import com.evvatia.w.utils.Utils
import javax.inject.Inject
import retrofit2.Response

class AuroraRepositoryImpl @Inject constructor(
    var auroraApi: AuroraApi) :
    AuroraRepository {

    override suspend fun activateIphigenieFreeTrialOffer(providerAuthBody: IphigenieProviderBody): DataResult<Response<Void>> {
        return try {
                val authorization = "Bearer ${providerAuthBody.access}"
                val response = auroraApi.askIphigenieFreeTrialOffer(
                    authorization, providerAuthBody)

                return when (response.isSuccessful) {
                    // Success carries no data; callers learn only that the response code was in
                    // the 2xx range.
                    true -> DataResult.Success(data = null)
                    else -> DataResult.Error(
                        message = response.message(),
                        responseCode = response.code()
                    )
                }
            }
        catch (exception: NoConnectivityException) {
            // Only NoConnectivityException is turned into an Error, with no response code; other
            // exceptions reach the caller.
            DataResult.Error(
                message = exception.message)
        }
    }

    override fun disconnectIphigenie(context: Context) {
        Utils.deletePref(context, "iphiAccessToken")
        Utils.deletePref(context, "refreshToken")
        Utils.deletePref(context, "IphigenieAppConnected")
    }
}
