package com.evvatia.w.user.outdooractivities.data

import com.evvatia.w.user.outdooractivities.domain.OutdoorActivity
import com.google.gson.annotations.SerializedName

fun List<OutdoorActivity>.toData(newsletter: Boolean): UserInfoData {
    // languageOrder is always null here. The activities keep list order, and an empty list sends
    // an empty array.
    return UserInfoData(
        null,
        map { it.key },
        newsletter
    )
}

/**
 * The profile sent back by POST /profile/; only the request's status is read, so these fields
 * simply mirror what was sent.
 */
data class UserData(
    @SerializedName("activities") val activities: List<String>?,
    @SerializedName("newsletter") val newsletter: Boolean?
)
