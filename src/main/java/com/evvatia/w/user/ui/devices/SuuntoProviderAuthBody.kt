/*
 * Gson body implementing DeviceAuthBody, whose partner defaults to suunto, so callers need to
 * supply only the code.
 */
package com.evvatia.w.user.ui.devices

import com.google.gson.annotations.SerializedName

data class SuuntoProviderAuthBody(
    @SerializedName(value = "code")
    val code: String,
    @SerializedName(value = "partner")
    val partner: String = "suunto"
): DeviceAuthBody
