/*
 * Builds the Iphigénie provider locally, not from the server. Its connect URL ends with the
 * language from Utils.getLanguageFromContext, and its connected flag comes from the
 * IphigenieAppConnected preference.
 */
@file:JvmName("DeviceProviderKt")

package com.evvatia.w.user.ui.devices

import android.content.Context
import com.evvatia.w.utils.Utils

internal const val IPHIGENIE_PROVIDER_PARTNER = "Iphigénie"

fun createIphigenieProvider(context: Context): DeviceProvider {
    val url =
        "https://account.iphigen.ie?success_url=https://api.outdoor.example/authorise/&app=YOUR_APP_ID&lang=${
            Utils.getLanguageFromContext(
                context
            )
        }"
    val connected = Utils.getPrefBoolean(context, "IphigenieAppConnected")
    // It has no secret, is not public, and cannot publish outings.
    return DeviceProvider(
        IPHIGENIE_PROVIDER_PARTNER,
        connected,
        url,
        null,
        false,
        canPublishOutings = false
    )
}
