package com.evvatia.w.comms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A token of a login or sign-up answer and its expiry (seconds since the epoch), as in
 * RefreshResponse. Gson keeps these defaults when a field is absent: expires 0, token null.
 */
class RefreshToken {
    @Expose
    @SerializedName("expires")
    var expires: Long = 0L

    @Expose
    @SerializedName("token")
    var token: String? = null
}
