/*
 * Gson request body that sends Iphigénie access and refresh tokens with user_id and an os field,
 * which defaults to android.
 */
package com.evvatia.w.user.ui.devices

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IphigenieProviderBody(
    val access: String,
    val refresh: String,
    @Expose
    @SerializedName("user_id")
    val userId: Int,
    @Expose
    val os: String = "android",
) : DeviceAuthBody
