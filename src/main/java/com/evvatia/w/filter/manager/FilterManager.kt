/*
 * Keeps the catalogue of trip filter options and the user's current picks, and turns those picks
 * into the body of a filter API request. At construction the option lists are built from the grade
 * band, enum values and summit definitions, then the saved picks from FiltersPrefs are matched
 * against those lists by key. Each save method updates the in-memory selection and its stored
 * preference together, so the picks survive a restart. bodyFiltersForAPIRequest reads only the
 * in-memory picks, so it reflects the latest save calls.
 */
package com.evvatia.w.filter.manager

import android.content.Context

import com.evvatia.w.R
import com.evvatia.w.entities.ActivityEnum
import com.evvatia.w.entities_json.FilterApiBody
import com.evvatia.w.entities_json.FilterApiBodyValue
import com.evvatia.w.entities_json.SummitDefinitions
import com.evvatia.w.filter.model.FilterActivityType
import com.evvatia.w.filter.model.FilterDifficulty
import com.evvatia.w.filter.model.FilterDuration
import com.evvatia.w.filter.model.FilterElevation
import com.evvatia.w.filter.model.FilterPoi
import com.evvatia.w.filter.respository.FiltersPrefs
import com.evvatia.w.repository.user.CurrentUser
import com.evvatia.w.shared.ObjectSingleton
import com.evvatia.w.utils.FilterUtils

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FilterManager @Inject constructor(@ApplicationContext val appcontext: Context, val currentUser: CurrentUser, val gradeManager: GradeManager, val singleton: ObjectSingleton) {
    companion object {
        const val FILTERED_ACTIVITIES_DEPRECATED = "filteredActivities"
        const val FILTERED_GRADE_BANDS = "filteredGradeBands_v2"
        const val FILTERED_ACTIVITY = "filteredActivity_v2"
        const val FILTERED_POIS = "filteredPois_v2"
        const val FILTER_ELEVATION_CATEGORY = "filterElevation_v2"
        const val FILTERED_DURATION = "filteredDuration_v2"
        private const val TAG = "FilterManager"
    }

    private var isProtopoFilterActive = false

    /**
     * Reads the flag from preferences on every call, so the stored value is what callers see,
     * including after a restart.
     */
    fun isProtopoFilterActive(): Boolean {
        return filterPrefs.getBoolPrefs("PROTOPO_ACTIVATED", appcontext)
    }

    /**
     * Writes both the field and the preference so the choice is persisted immediately.
     */
    fun setProtopoFilterActive(isActive: Boolean) {
        isProtopoFilterActive = isActive
        filterPrefs.setBoolPrefs("PROTOPO_ACTIVATED", isActive, appcontext)
    }

    var filterActivities = arrayListOf<FilterActivityType>()
        private set

    lateinit var filterElevations: ArrayList<FilterElevation>
        private set

    var filterDifficulties = arrayListOf<FilterDifficulty>()
        private set

    lateinit var filterPois: ArrayList<FilterPoi>
        private set

    lateinit var filterDurations: ArrayList<FilterDuration>
        private set

    // Must be initialized before the init block reads the cached filters
    val filterPrefs = FiltersPrefs()

    var selectedDifficultyBand: ArrayList<FilterDifficulty>? = null
        private set
    var selectedActivity: FilterActivityType? = null
        private set
    var selectedPOIs: ArrayList<FilterPoi>? = null
        private set
    var selectedElevation: FilterElevation? = null
        private set
    var selectedDurations: ArrayList<FilterDuration>? = null
        private set

    /**
     * Restores definitions into the shared singleton on first access when they are absent; the
     * result can still be null if restoring finds nothing.
     */
    private val summitDefinitions: SummitDefinitions?
        get() {
            if (singleton.summitDefinitions == null) {
                singleton.restoreSummitDefinitions(appcontext)
            }
            return singleton.summitDefinitions
        }

    /**
     * POI picks are not part of this check; they are reported separately by isPOIFilterActivated.
     */
    val isFilterActive: Boolean
        get() = selectedActivity != null || selectedDifficultyBand != null || selectedDurations != null || selectedElevation != null

    var wasGradeManagerReady = false
    /**
     * Activities and difficulty bands need a grade band. If the band was missing at construction,
     * this fills them later, at most once.
     */
    fun refreshActivitiesIfNecessary() {
        // Runs once: after the band appears the flag is set, so later calls do nothing. Saved
        // selections are not read again here, so bands that could not be matched at construction
        // stay unselected.
        if (!wasGradeManagerReady && gradeManager.band != null) {
            populateActivities()
            populateDifficulties()
            wasGradeManagerReady = true
        }
    }

    /**
     * The option lists must be filled before getCachedFilters, because saved keys are matched
     * against them and keys with no matching option are dropped.
     */
    init {
        // Without a band no activity can get a grade, so activities are left for
        // refreshActivitiesIfNecessary.
        if (gradeManager.band != null) {
            wasGradeManagerReady = true
            populateActivities()
        }
        populateFilterDurations()
        populateElevations()
        populateDifficulties()
        populatePOIs()
        getCachedFilters()
    }

    private fun populateFilterDurations() {
        filterDurations = arrayListOf(
                FilterDuration("half_day", appcontext.getString(R.string.half_day),
                        -1),
                FilterDuration("1_day", appcontext.getString(R.string._1_day), 1),
                FilterDuration("2_days", appcontext.getString(R.string._2_days), 2),
                FilterDuration("3_days", appcontext.getString(R.string._3_days), 3),
                FilterDuration("more_3_days", appcontext.getString(R.string.more_3_days),
                        99)
        )
    }

    private fun populateDifficulties() {
        // Expects at least four grades: indexes 0 to 3 map to EASY through EXPERT, and CUSTOM has
        // no grade. With no band the previous list is kept, which is empty at construction.
        gradeManager.band?.grades?.let { grades ->
            filterDifficulties = arrayListOf(
                    FilterDifficulty(FilterDifficulty.Enum.EASY, appcontext, grades[0]),
                    FilterDifficulty(FilterDifficulty.Enum.INTERMEDIATE, appcontext, grades[1]),
                    FilterDifficulty(FilterDifficulty.Enum.ADVANCED, appcontext, grades[2]),
                    FilterDifficulty(FilterDifficulty.Enum.EXPERT, appcontext, grades[3]),
                    FilterDifficulty(FilterDifficulty.Enum.CUSTOM, appcontext, null)

            )
        }
    }

    private fun populateElevations() {
        filterElevations = ArrayList()
        // One entry for each elevation enum value, all created unselected.
        FilterElevation.Enum.values().forEach { filterElevations.add(FilterElevation(it, false)) }
    }

    private fun populateActivities() {
        val allActivities = ActivityEnum.values()
        filterActivities = ArrayList()
        // An activity is offered only when the grade manager finds a grade for it, so the list
        // depends on the current band.
        for (activityEnum in allActivities) {
            val activityType = FilterActivityType(activityEnum.key, activityEnum.localizedName(appcontext), false)
            val grade = gradeManager.findGradeForActivity(activityType)
            if (grade != null) {
                filterActivities.add(activityType)
            }
        }
    }

    private fun populatePOIs() {
        filterPois = ArrayList()
        // With no summit definitions the POI list stays empty; a type with no translation gets an
        // empty label.
        summitDefinitions?.let {
            for (type in it.types) {
                filterPois.add(FilterPoi(type, it.translations[type] ?: ""))
            }
        }
    }

    /**
     * True only for a partial selection. For example, with 5 POI types, 3 selected gives true,
     * while all 5 selected or no saved selection gives false.
     */
    val isPOIFilterActivated: Boolean
        get() = (selectedPOIs != null && selectedPOIs!!.size != filterPois.size)

    private fun getCachedFilters() {
        getCachedSelectedActivity()
        getCachedElevation()
        getCachedDurations()
        getCachedSelectedBands()
        getCachedPOIs()

        // With nothing saved, every POI counts as selected, which leaves the POI filter inactive.
        if (selectedPOIs == null) {
            selectedPOIs = ArrayList()
            selectedPOIs!!.addAll(filterPois)
        }
    }

    private fun getCachedPOIs() {
        val selectedPoisStringKeys = filterPrefs.getStringArrayPrefs(FILTERED_POIS, appcontext)
        if (selectedPoisStringKeys != null) {
            // A stored empty list restores as an empty selection, not as null. Keys that are no
            // longer in filterPois are ignored.
            selectedPOIs = ArrayList(filterPois.filter { selectedPoisStringKeys.contains(it.key) })

        }
    }

    private fun getCachedElevation() {
        val selectedKey = filterPrefs.getStringPrefs(FILTER_ELEVATION_CATEGORY, appcontext)
        if (selectedKey != null) {
            // Compares the enum name with the stored string; if nothing matches, the selection
            // becomes null.
            selectedElevation = filterElevations.firstOrNull { it.enum.name == selectedKey }
        }
    }

    private fun getCachedDurations() {
        val selectedDurationKeys = filterPrefs.getStringArrayPrefs(FILTERED_DURATION, appcontext)
        if (selectedDurationKeys != null) {
            val selectedDurations: List<FilterDuration> = filterDurations.filter { selectedDurationKeys.contains(it.key) }
            // If no stored key still matches a duration, the selection stays null and the filter
            // stays off.
            if (!selectedDurations.isEmpty()) this.selectedDurations = ArrayList(selectedDurations)
        }
    }

    private fun getCachedSelectedActivity() {
        selectedActivity = cachedSelectedActivityFromPrefs()
    }

    fun saveSelectedBandsAndOptions(selectedBands: List<FilterDifficulty>?) {

        // A null or empty list clears both the stored keys and the in-memory selection, so an
        // empty band list never counts as active.
        if (selectedBands.isNullOrEmpty()) {
            //clear
            filterPrefs.clearValue(FILTERED_GRADE_BANDS, true, appcontext)
            selectedDifficultyBand = null
        } else {
            val keys: MutableList<String> = ArrayList()
            for (difficulty in selectedBands) {
                keys.add(difficulty.key)
            }
            // Stores a copy, so later changes to the caller's list do not alter the filter.
            selectedDifficultyBand = ArrayList(selectedBands)
            filterPrefs.setStringArrayPrefs(FILTERED_GRADE_BANDS, keys, appcontext)
        }
    }

    fun saveSelectedActivity(selectedActivity: FilterActivityType?) {
        if (selectedActivity == null) {
            filterPrefs.clearValue(FILTERED_ACTIVITY, false, appcontext)
            this.selectedActivity = null
        } else {
            this.selectedActivity = selectedActivity
            // The whole activity is stored as JSON, and getActiveActivity reads it back at
            // startup.
            filterPrefs.setActivityFilterJson(selectedActivity, appcontext)
        }
    }

    fun saveElevation(selectedElevation: FilterElevation?) {
        if (selectedElevation == null) {
            filterPrefs.clearValue(FILTER_ELEVATION_CATEGORY, false, appcontext)
            this.selectedElevation = null
        } else {
            this.selectedElevation = selectedElevation
            // Persists the elevation key, which getCachedElevation later compares with the enum
            // name.
            filterPrefs.setStringPrefs(FILTER_ELEVATION_CATEGORY, selectedElevation.key, appcontext)
        }
    }

    fun saveDurations(selectedDurations: List<FilterDuration>?) {
        // An empty list is treated like null: the stored keys are cleared and the duration filter
        // turns off.
        if (selectedDurations.isNullOrEmpty()) {
            filterPrefs.clearValue(FILTERED_DURATION, true, appcontext)
            this.selectedDurations = null
        } else {
            this.selectedDurations = ArrayList(selectedDurations)
            val keys = selectedDurations.map { it.key }
            filterPrefs.setStringArrayPrefs(FILTERED_DURATION, ArrayList(keys), appcontext)
        }
    }


    /**
     * Unlike the other save methods, this has no clearing path: an empty list is stored as it is
     * and restores as an empty selection.
     */
    fun savePOIss(selected: List<FilterPoi>) {
        this.selectedPOIs = ArrayList(selected)
        val keys = selected.map { it.key }
        filterPrefs.setStringArrayPrefs(FILTERED_POIS, ArrayList(keys), appcontext)
    }


    /**
     * Bands are matched against filterDifficulties, so if that list was empty at construction, no
     * saved band is restored.
     */
    private fun getCachedSelectedBands() {
        var selectedBands = ArrayList<FilterDifficulty>()

        val difficultiesStringKeys = filterPrefs.getStringArrayPrefs(FILTERED_GRADE_BANDS, appcontext)
        if (difficultiesStringKeys != null) {
            selectedBands = ArrayList(filterDifficulties.filter { difficultiesStringKeys.contains(it.key) })
        }

        if (!selectedBands.isEmpty()) {
            selectedDifficultyBand = selectedBands
        }
    }


    private fun cachedSelectedActivityFromPrefs(): FilterActivityType? {
        return filterPrefs.getActiveActivity(appcontext)
    }

    fun bodyFiltersForAPIRequest(): FilterApiBody {
        // Without a POI selection, every POI is passed as selected; a null result becomes an empty
        // list.
        val poiFilters = FilterUtils.createPoiFiltersArray((selectedPOIs
                ?: filterPois), filterPois) ?: ArrayList<Any>()
        val filters = ArrayList<Any>()
        // Activity and elevation filters are spread into the list, while the duration array is
        // added as one nested element.
        selectedActivity?.let { filters.addAll(FilterUtils.createActivityFilters(it, gradeManager)) }
        selectedElevation?.let {
            val elevationFilters = FilterUtils.addElevationFilters(it.enum.lowValueInMeters(), it.enum.highValueInMeters())
            if (elevationFilters != null) filters.addAll(elevationFilters)
        }
        selectedDurations?.let {
            val duration = FilterUtils.createDurationFiltersArray(it)
            if (duration != null) {
                filters.add(duration)
            }
        }
        // The operator goes first only when at least one filter exists. For example, an activity
        // filter plus a duration filter gives ["and", the activity entries, the duration array],
        // while no picks give an empty list.
        if (!filters.isEmpty()) filters.add(0, "and")
        val value = FilterApiBodyValue(poiFilters, filters)
        return FilterApiBody(value)
    }


}
