/*
 * Gives each OutdoorActivity the string resource shown as its label.
 */
package com.evvatia.w.user.outdooractivities.presentation

import androidx.annotation.StringRes

import com.evvatia.w.R
import com.evvatia.w.user.outdooractivities.domain.OutdoorActivity

/**
 * Puts the annotation on the getter, so lint can check that callers use the value as a string
 * resource id.
 */
@get:StringRes
val OutdoorActivity.labelId: Int get() {
    // The when has no else, so adding an enum entry breaks compilation until its label is added
    // here; the order differs from the enum, which has no effect.
    return when(this) {
        OutdoorActivity.HIKING -> R.string.hiking
        OutdoorActivity.SNOW_SHOEING -> R.string.snowshoeing
        OutdoorActivity.TRAIL_RUNNING -> R.string.trailrunning
        OutdoorActivity.MOUNTAIN_BIKING -> R.string.mountainbiking
        OutdoorActivity.BOULDERING -> R.string.bouldering
        OutdoorActivity.VIA_FERRATA -> R.string.via_ferrata
        OutdoorActivity.ROCK_CLIMBING -> R.string.rock_climbing
        OutdoorActivity.SKI_TOURING -> R.string.skitouring
        OutdoorActivity.SPLIT_BOARDING -> R.string.splitboarding
        OutdoorActivity.ICE_CLIMBING -> R.string.ice_climbing
        OutdoorActivity.MOUNTAIN_CLIMBING -> R.string.mountain_climbing
        OutdoorActivity.SNOW_ICE_MIXED -> R.string.snow_ice_mixed
        OutdoorActivity.OFF_PISTE -> R.string.off_piste
    }
}
