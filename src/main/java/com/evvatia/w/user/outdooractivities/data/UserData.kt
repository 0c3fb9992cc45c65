package com.evvatia.w.user.outdooractivities.data

import com.evvatia.w.user.outdooractivities.domain.OutdoorActivity

fun List<OutdoorActivity>.toData(newsletter: Boolean): UserInfoData {
    // languageOrder is always null here. The activities keep list order, and an empty list sends
    // an empty array.
    return UserInfoData(
        null,
        map { it.key },
        newsletter
    )
}
