/*
 * Stores a shown flag for each SpotlightType as a boolean in a private SharedPreferences file,
 * with one fixed key per type. Reads default to false, so a type that was never written counts as
 * not shown.
 */
package com.evvatia.w.spotlight

import android.content.Context
import android.content.SharedPreferences

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class SpotlightRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : SpotlightRepository {

    companion object {
        private const val SPOTLIGHT_SHARED_PREFERENCES = "com.whymper.w.SPOTLIGHTS"
        private const val MAP = "map_spotlight_displayed"
        private const val POI = "poi_spotlight_displayed"
        private const val FEED = "feed_spotlight_displayed"
        private const val ROUTE = "route_spotlight_displayed"
    }

    private val sharedPref: SharedPreferences =
        context.getSharedPreferences(SPOTLIGHT_SHARED_PREFERENCES, Context.MODE_PRIVATE)

    override fun spotlightDisplayedAlready(type: SpotlightType): Boolean =
        sharedPref.getBoolean(getSharedPrefKey(type), false)

    override fun setSpotlightAlreadyDisplayed(type: SpotlightType) {
        with (sharedPref.edit()) {
            putBoolean(getSharedPrefKey(type), true)
            // apply commits asynchronously, so it returns before the value reaches disk, while
            // in-memory reads see the new value at once.
            apply()
        }
    }

    /**
     * This is an exhaustive when over the enum, so adding a SpotlightType does not compile until
     * it is given a key here.
     */
    private fun getSharedPrefKey(type: SpotlightType) =
        when (type) {
            SpotlightType.MAP -> MAP
            SpotlightType.POI -> POI
            SpotlightType.ROUTE -> ROUTE
            SpotlightType.FEED -> FEED
        }
}
