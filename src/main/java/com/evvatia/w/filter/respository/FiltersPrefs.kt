/*
 * Stores one selected activity filter as JSON under the "filteredActivity_v2" key of the private
 * "filters" preferences file and reads it back. Both methods open the same file through
 * getPrefKey, and getActiveActivity returns null when nothing has been stored.
 */
package com.evvatia.w.filter.respository

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.evvatia.w.common.SharedPrefInterface
import com.evvatia.w.filter.model.FilterActivityType

class FiltersPrefs: SharedPrefInterface {
    companion object {
        const val PROTOPO_ACTIVATED = "PROTOPO_ACTIVATED"
    }

    fun setActivityFilterJson(
        filterActivityType: FilterActivityType?,
        mContext: Context
    ) {
        val prefs = mContext.getSharedPreferences(getPrefKey(), Context.MODE_PRIVATE)
        val editor = prefs.edit()
        // A null filter is written as Gson's JSON for null, which fromJson later turns back into
        // null.
        editor.putString("filteredActivity_v2", Gson().toJson(filterActivityType))

        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply()
    }

    fun getActiveActivity(
        mContext: Context
    ): FilterActivityType? {
        val prefs = mContext.getSharedPreferences(getPrefKey(), Context.MODE_PRIVATE)
        val jsonActivity = prefs.getString("filteredActivity_v2", "")
        return if (jsonActivity!!.isEmpty()) { // nothing stored yet
            null

        } else {
            val activity = Gson().fromJson(jsonActivity, FilterActivityType::class.java)
            activity

        }
    }

    /**
     * Both methods read this name, so changing it orphans any saved filter.
     */
    override fun getPrefKey(): String {
        return "filters"
    }


}
