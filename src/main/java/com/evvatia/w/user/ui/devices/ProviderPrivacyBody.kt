/*
 * Gson request body for the privacy switch, sent with the keys make_public and partner.
 */
package com.evvatia.w.user.ui.devices

import com.google.gson.annotations.SerializedName

data class ProviderPrivacyBody(
    @SerializedName(value = "make_public")
    val makePublic: Boolean,
    @SerializedName(value = "partner")
    val partnerKey: String)
