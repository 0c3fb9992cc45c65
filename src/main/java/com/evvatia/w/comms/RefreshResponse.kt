/*
 * Gson-mapped reply to a token refresh: the new token and its expiry, which stays zero when
 * absent.
 */
package com.evvatia.w.comms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RefreshResponse {
    @Expose
    @SerializedName("expires")
    var expires: Long = 0L

    @Expose
    @SerializedName("token")
    var token: String? = null
}
