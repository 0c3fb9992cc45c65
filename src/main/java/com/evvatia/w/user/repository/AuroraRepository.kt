/*
 * Contract for asking the Aurora backend to activate the Iphigenie free-trial offer, and for
 * disconnecting Iphigenie given a Context.
 */
package com.evvatia.w.user.repository

import android.content.Context
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.user.ui.devices.IphigenieProviderBody
import retrofit2.Response

interface AuroraRepository {

    suspend fun activateIphigenieFreeTrialOffer(providerAuthBody: IphigenieProviderBody): DataResult<Response<Void>>

    fun disconnectIphigenie(context: Context)
}
