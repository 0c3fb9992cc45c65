/*
 * Names the device providers an outing can come from; Gson maps lowercase JSON values to
 * constants, and displayableLabel gives a capitalized label.
 */
package com.evvatia.w.entities

import com.google.gson.annotations.SerializedName

enum class OutingDeviceProviderSource(val key: String) {

    @SerializedName("suunto")
    SUUNTO("suunto"),

    @SerializedName("garmin")
    GARMIN("garmin");

    fun displayableLabel(): String {
        return when (this) {
            SUUNTO -> "Suunto"
            GARMIN -> "Garmin"
        }
    }
}
