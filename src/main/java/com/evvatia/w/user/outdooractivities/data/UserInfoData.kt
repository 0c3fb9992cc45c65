/*
 * Profile request body; by default Gson omits the null languageOrder that toData sends.
 */
package com.evvatia.w.user.outdooractivities.data

import com.google.gson.annotations.SerializedName

data class UserInfoData(
    @SerializedName("language_order") val languageOrder: String?,
    @SerializedName("activities") val activities: List<String>,
    @SerializedName("newsletter") val newsletter: Boolean
)
