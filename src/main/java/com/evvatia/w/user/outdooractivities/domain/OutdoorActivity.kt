/*
 * Maps each outdoor activity to a lowercase string key and finds an activity by that key.
 */
package com.evvatia.w.user.outdooractivities.domain

enum class OutdoorActivity(val key: String) {
    HIKING(key = "hiking"),
    SNOW_SHOEING(key = "snowshoeing"),
    TRAIL_RUNNING(key = "trailrunning"),
    MOUNTAIN_BIKING(key = "mountainbiking"),
    BOULDERING(key = "bouldering"),
    VIA_FERRATA(key = "via_ferrata"),
    ROCK_CLIMBING(key = "rock_climbing"),
    SKI_TOURING(key = "skitouring"),
    SPLIT_BOARDING(key = "splitboarding"),
    OFF_PISTE(key = "off_piste"),
    ICE_CLIMBING(key = "ice_climbing"),
    MOUNTAIN_CLIMBING(key = "mountain_climbing"),
    SNOW_ICE_MIXED(key = "snow_ice_mixed");

    companion object {
        @JvmStatic
        fun getByKey(key: String): OutdoorActivity? {
            // Scans all entries in order; only an exact, case-sensitive match counts, so "Hiking"
            // or an unknown key gives null.
            return values().firstOrNull { it.key == key }
        }
    }
}
