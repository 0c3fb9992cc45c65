/*
 * Stores widget locations in the default shared preferences. Favorite locations are kept as a JSON
 * array under one key, and the current-position entry is kept only as its index under another key.
 * Reading rebuilds the current-position entry from that index. For premium users it is merged with
 * the decoded favorites and sorted by index, and other users get a list holding only that entry.
 */
package com.evvatia.w.widget.favoriteLocations

import android.content.Context

import androidx.preference.PreferenceManager

import com.google.gson.Gson
import com.evvatia.w.common.remoteLogNonFatalError
import com.evvatia.w.common.data.BinaryResult
import com.evvatia.w.repository.user.CurrentUser
import com.evvatia.w.widget.favoriteLocations.model.FavoriteLocation
import com.evvatia.w.widget.favoriteLocations.model.FavoriteLocationCurrentPosition
import com.evvatia.w.widget.favoriteLocations.model.WidgetLocation

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.LinkedList

import javax.inject.Inject

class FavoriteLocationRepositoryImpl @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val currentUser: CurrentUser
) : FavoriteLocationRepository {

    override fun save(locations: List<WidgetLocation>): BinaryResult {
        return try {
            with(prefs.edit()) {
                // Entries that are not FavoriteLocation, the current-position entry among them,
                // are left out of the JSON.
                putString(
                    WIDGET_FAVORITE_LOCATIONS_PREFS,
                    toJson(locations.mapNotNull { it as? FavoriteLocation })
                )

                // first() throws if the list has no current-position entry; apply() is then never
                // reached, so nothing is written.
                putInt(
                    WIDGET_CURRENT_LOCATION_POSITION_PREFS,
                    locations.mapNotNull { it as? FavoriteLocationCurrentPosition }
                        .first().index
                )

                apply()
            }
            BinaryResult.Success
        } catch (e: Exception) {
            remoteLogNonFatalError(exception = e)
            BinaryResult.Failure()
        }
    }

    override fun readAll(): List<WidgetLocation> {
        // Defaults to index 0 when no index has been saved.
        val currentPositionIndex = prefs.getInt(WIDGET_CURRENT_LOCATION_POSITION_PREFS, 0)
        val currentCityLocation =
            FavoriteLocationCurrentPosition(index = currentPositionIndex, applicationContext = applicationContext)

        // Non-premium reads ignore stored favorites completely, even ones saved earlier.
        return if (currentUser.hasPremium() == false) {
            LinkedList<WidgetLocation>().apply { add(currentCityLocation) }
        } else {
            val favoriteLocations: List<FavoriteLocation>? =
                prefs.getString(WIDGET_FAVORITE_LOCATIONS_PREFS, null)?.let {
                    toFavoriteLocations(it)
                }

            val list: LinkedList<WidgetLocation> = LinkedList()
            favoriteLocations?.let { list.addAll(it) }
            // The current-position entry is added last, and sortBy is stable; with favorites at
            // indexes 0 and 1 and a saved index of 1, the order is favorite 0, favorite 1, then
            // the current position.
            list.add(currentCityLocation)

            list.apply {
                // A list holding only the current-position entry is returned unsorted.
                if (size > 1) {
                    sortBy { it.index }
                }
            }
        }
    }

    private fun toJson(favoriteLocations: List<FavoriteLocation>): String {
        return Gson().toJson(favoriteLocations)
    }

    private fun toFavoriteLocations(value: String): List<FavoriteLocation> {
        return Gson().fromJson(
            value,
            Array<FavoriteLocation>::class.java
        ).toList()
    }

    /**
     * Declared after the methods but set during construction, so it is ready before any save or
     * read.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)

    companion object {
        private const val WIDGET_FAVORITE_LOCATIONS_PREFS = "favorite_locations.json"
        private const val WIDGET_CURRENT_LOCATION_POSITION_PREFS = "widgetCurrentLocationPositionPrefs"
    }
}
