package com.evvatia.w.account

import com.google.gson.annotations.SerializedName

/**
 * Reply of POST /verify/resend/: the address the confirmation email was sent to.
 */
data class EmailValidationResponse(
    @SerializedName("to") val to: String?
)
