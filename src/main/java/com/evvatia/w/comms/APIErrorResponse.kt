/*
 * Holds one API error as read by Gson: the field concerned and its message, both read-only to
 * callers.
 */
package com.evvatia.w.comms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class APIErrorResponse {
    @SerializedName("field")
    @Expose
    var field: String? = null
        private set

    @SerializedName("message")
    @Expose
    var message: String? = null
        private set
}
