/*
 * Describes one device partner's link state from the server: the partner name, whether it is
 * connected, its connect URL and whether its outings are public. Gson reads make_public by that
 * JSON name.
 */
package com.evvatia.w.user.ui.devices

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.evvatia.w.R
import com.evvatia.w.route.presentation.capitalized

data class DeviceProvider(
    val partner: String,
    val connected: Boolean,
    val url: String,
    val secret: String?,
    @SerializedName("make_public")
    val makePublic: Boolean,
    val canPublishOutings: Boolean? = true
) {
    val displayName: String
        get() = partner.capitalized()

    /**
     * Picks the connected or not-connected string resource from the connected flag.
     */
    fun connectStateLabel(context: Context): String {
        return context.getString(
            if (connected) {
                R.string.device_integration_connected
            } else {
                R.string.device_integration_not_connected
            }
        )
    }
}
