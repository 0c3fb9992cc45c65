/*
 * Gson request body that sends a Garmin token, verifier and secret, with partner defaulting to
 * garmin.
 */
package com.evvatia.w.user.ui.devices

import com.google.gson.annotations.SerializedName

data class GarminProviderAuthBody(
    @SerializedName("token") val token: String,
    @SerializedName("verifier") val verifier: String,
    @SerializedName("secret") val secret: String,
    @SerializedName("partner") val partner: String = "garmin"
) : DeviceAuthBody
