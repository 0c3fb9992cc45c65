/*
 * Maps each outdoor activity to a string key and to a localized display name, and converts back
 * from either form. localizedName and fromLocalizedName read the same string resources in both
 * directions, so a name made by one resolves in the other under the same locale. combined stands
 * for all activities together and is left out of allActivities.
 */
package com.evvatia.w.entities

import android.content.Context
import com.evvatia.w.R

/**
 * Two-word constants use snake_case keys, so viaFerrata's key is "via_ferrata", not its constant
 * name; fromKey matches on key only.
 */
enum class ActivityEnum(val key: String) {
    hiking("hiking"),
    snowshoeing("snowshoeing"),
    trailrunning("trailrunning"),
    mountainbiking("mountainbiking"),
    bouldering("bouldering"),
    viaFerrata("via_ferrata"),
    rockClimbing("rock_climbing"),
    skitouring("skitouring"),
    splitboarding("splitboarding"),
    offPiste("off_piste"),
    iceClimbing("ice_climbing"),
    mountainClimbing("mountain_climbing"),
    snowIceMixed("snow_ice_mixed"),
    combined("combined");



    /**
     * The when has no else branch, so adding a constant without a matching branch fails to
     * compile.
     */
    fun localizedName(context: Context): String {
        return when (this) {
            hiking -> context.getString(R.string.hiking)
            snowshoeing -> context.getString(R.string.snowshoeing)
            trailrunning -> context.getString(R.string.trailrunning)
            mountainbiking -> context.getString(R.string.mountainbiking)
            bouldering -> context.getString(R.string.bouldering)
            viaFerrata -> context.getString(R.string.via_ferrata)
            rockClimbing -> context.getString(R.string.rock_climbing)
            skitouring -> context.getString(R.string.skitouring)
            splitboarding -> context.getString(R.string.splitboarding)
            offPiste -> context.getString(R.string.off_piste)
            iceClimbing -> context.getString(R.string.ice_climbing)
            mountainClimbing -> context.getString(R.string.mountain_climbing)
            snowIceMixed -> context.getString(R.string.snow_ice_mixed)
            combined -> context.getString(R.string.combined_all_activities)
        }
    }

    companion object {
        fun allActivities(): List<ActivityEnum> {
            // combined is dropped here because it reads the combined_all_activities string rather
            // than naming one activity.
            return entries.filter { it != combined }
        }
        /**
         * Linear scan over entries; an unknown or differently spelled key returns null, e.g.
         * "viaFerrata" gives null while "via_ferrata" gives viaFerrata.
         */
        fun fromKey(key: String): ActivityEnum? {
            return entries.firstOrNull { it.key == key }
        }

        /**
         * Compares against strings resolved in the given context's current locale, so a name
         * produced under another language returns null; if two resources resolved to the same
         * text, the first branch wins.
         */
        fun fromLocalizedName(context: Context, localizedName: String): ActivityEnum? {
            return when (localizedName) {
                context.getString(R.string.hiking) -> hiking
                context.getString(R.string.snowshoeing) -> snowshoeing
                context.getString(R.string.trailrunning) -> trailrunning
                context.getString(R.string.mountainbiking) -> mountainbiking
                context.getString(R.string.bouldering) -> bouldering
                context.getString(R.string.via_ferrata) -> viaFerrata
                context.getString(R.string.rock_climbing) -> rockClimbing
                context.getString(R.string.skitouring) -> skitouring
                context.getString(R.string.splitboarding) -> splitboarding
                context.getString(R.string.off_piste) -> offPiste
                context.getString(R.string.ice_climbing) -> iceClimbing
                context.getString(R.string.mountain_climbing) -> mountainClimbing
                context.getString(R.string.snow_ice_mixed) -> snowIceMixed
                context.getString(R.string.combined_all_activities) -> combined
                else -> null
            }
        }
    }

}
