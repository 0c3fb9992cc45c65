/*
 * One selectable activity row: its key, label resource and mutable selected flag.
 */
package com.evvatia.w.user.outdooractivities.presentation

import androidx.annotation.StringRes

import com.evvatia.w.user.outdooractivities.domain.OutdoorActivity

data class ActivityModel(
    val key: String,
    @StringRes val labelId: Int,
    var selected: Boolean = false
) {
    /**
     * Gives null when the key matches no activity.
     */
    fun toDomain(): OutdoorActivity? = OutdoorActivity.getByKey(key)
}
