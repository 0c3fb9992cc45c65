/*
 * Holds the current band and the list of activity grade systems, filling them first from JSON
 * cached in shared preferences and later from the repository. When the singleton is built, both
 * values are read back from the cache. fetchAllData then asks for the band and then the grades on
 * an IO coroutine. Each success with non-null data replaces the field and rewrites its cache
 * entry, while a failure keeps the earlier value. findGradeForActivity looks up one of the loaded
 * grade systems for a filter activity type.
 */
package com.evvatia.w.filter.manager

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.evvatia.w.common.data.CommonRepository
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.entities_json.ActivityGradeSystems
import com.evvatia.w.entities_json.Band
import com.evvatia.w.filter.model.FilterActivityType
import com.evvatia.w.interfaces.OnCompletionListener
import com.evvatia.w.utils.Utils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
class GradeManager @Inject constructor(
    @ApplicationContext val appcontext: Context,
    private val commonRepository: CommonRepository ) {

    /**
     * Stays null until a cached or fetched band is present.
     */
    var band: Band? = null
        private set

    var activityGradeSystems: Array<ActivityGradeSystems>? = null
        private set

    /**
     * Restoring here lets callers read the last fetched data before any network call finishes.
     */
    init {
        restoreBand(appcontext)
        restoreActivitiesGrade(appcontext)
    }

    fun fetchAllData(onCompletionListener: OnCompletionListener?) {
        // A fresh scope is made on each call and nothing cancels it, so the listener runs on an IO
        // thread, not the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            when (val response = commonRepository.fetchBand()) {
                is DataResult.Success -> {
                    // A success that carries null data keeps the old band and leaves the cache
                    // untouched.
                    response.data?.let {
                        band = it
                        cache(it, appcontext)
                    }
                }
                else -> {}
            }

            when (val response = commonRepository.fetchActivityGrades()) {
                is DataResult.Success -> {
                    response.data?.let {
                        activityGradeSystems = it
                        cacheGrades(it, appcontext)
                    }
                }
                else -> {}
            }

            // Notify completion
            onCompletionListener?.onComplete()
        }
    }

    fun restoreBand(appContext: Context) {
        try {
            val response = Utils.getPrefString( appContext, BAND_PREFS )
            // If parsing throws, the exception is caught before assignment, so the previous band
            // is kept.
            band = Gson().fromJson(response, Band::class.java)
        } catch (e: Exception) {
            Log.e(TAG, e.message!!)
        }
    }

    fun restoreActivitiesGrade(appContext: Context) {
        try {
            val response = Utils.getPrefString( appContext, GRADES_PREFS )
            activityGradeSystems = Gson().fromJson( response, Array<ActivityGradeSystems>::class.java )
        } catch (e: Exception) {
            Timber.e( TAG, e.message )
        }
    }

    /**
     * Save the band into cache
     * @param appcontext Context
     */
    private fun cache(band: Band, appcontext: Context) {
        Utils.putPref(appcontext, BAND_PREFS, Gson().toJson(band))
    }

    private fun cacheGrades(activityGradeSystems: Array<ActivityGradeSystems>, appcontext: Context) {
        Utils.putPref(appcontext, GRADES_PREFS, Gson().toJson(activityGradeSystems))
    }

    /**
     * Returns the first entry with non-empty types whose id equals the filter key or whose label
     * equals the filter name. For example, an entry with a matching id but empty types is skipped.
     * Returns null when no grades are loaded.
     */
    fun findGradeForActivity(filterActivityType: FilterActivityType): ActivityGradeSystems? {
        activityGradeSystems?.let {
            for (element in it) {
                if (element.types.isNotEmpty()) {
                    if (element.id == filterActivityType.key || element.label == filterActivityType.name) {
                        return element
                    }
                }
            }
        }
        return null
    }

    companion object {
        private const val TAG = "GradeManager"

        /**
         * These keys name the cached JSON, so renaming them leaves old cached data unread.
         */
        private const val BAND_PREFS = "band_prefs"
        private const val GRADES_PREFS = "activities_grade_prefs"
    }
}
