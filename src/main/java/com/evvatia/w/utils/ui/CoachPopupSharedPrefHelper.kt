/*
 * Stores a one-time boolean flag in a private SharedPreferences file named by a string resource.
 * coachShowed writes true under COACH_POPUP_SHOWED and isAlreadyShown reads it back. Both methods
 * open the same file, so a flag written by one is seen by the other across restarts.
 */
package com.evvatia.w.utils.ui

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.evvatia.w.R

class CoachPopupSharedPrefHelper {

    fun coachShowed(activity: Activity) {
        try {
            val sharedPref: SharedPreferences? =
                activity.getSharedPreferences(
                    activity.getString(R.string.permissions_shared_pref_file),
                    Context.MODE_PRIVATE
                )

            // apply() writes to disk asynchronously, but the in-memory value updates at once, so
            // an immediate isAlreadyShown call already sees true.
            sharedPref?.edit()?.apply {
                putBoolean(COACH_POPUP_SHOWED, true)
            }?.apply()
        } catch (e: Exception) {

        }
    }

    fun isAlreadyShown(activity: Activity): Boolean {
        try {
            val sharedPref: SharedPreferences? =
                activity.getSharedPreferences(
                    activity.getString(R.string.permissions_shared_pref_file),
                    Context.MODE_PRIVATE
                )

            return sharedPref?.getBoolean(COACH_POPUP_SHOWED, false) ?: false
        } catch (e: Exception) {
            // Any failure reads as false, the same answer as a missing key.
            return false
        }
    }

    companion object {
        val COACH_POPUP_SHOWED = "COACH_POPUP_SHOWED"
    }
}
