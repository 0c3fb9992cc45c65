/*
 * Stores one boolean flag in the app's default shared preferences; reads default to true, writes
 * go through apply(), and the preferences object is fetched only on first access.
 */
package com.evvatia.w.map.presentation.dialog

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import javax.inject.Inject

class MapPreferencesRepository @Inject constructor(
    private val context: Context,
) {
    private val sharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }
    var shouldDisplayIGNTrailsWarning: Boolean
        get() = sharedPreferences
            .getBoolean("shouldDisplayIGNTrailsWarning", true)
        set(value) {
            sharedPreferences
                .edit()
                .putBoolean("shouldDisplayIGNTrailsWarning", value)
                .apply()
        }
}
