/*
 * Holds the filter screen's in-progress choice of activity, elevation, durations and difficulty
 * bands as LiveData for the view to observe. The option arrays are copied from FilterManager once
 * at construction. getSelected loads the saved choices, the selection methods toggle entries by
 * array index, and saveChanges writes them back. Difficulty bands are mapped through GradeManager
 * to grade labels, whose sorted, comma-joined form feeds both the label LiveData and the selected
 * activity's options. A CUSTOM difficulty never shares the band list with other bands.
 */
package com.evvatia.w.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvatia.w.entities_json.Grade
import com.evvatia.w.filter.manager.FilterManager
import com.evvatia.w.filter.manager.GradeManager
import com.evvatia.w.filter.model.FilterActivityType
import com.evvatia.w.filter.model.FilterDifficulty
import com.evvatia.w.filter.model.FilterDuration
import com.evvatia.w.filter.model.FilterElevation
import com.evvatia.w.repository.user.CurrentUser
import java.util.TreeSet
import javax.inject.Inject

class FiltersTagActivityViewModel @Inject constructor(
    val currentUser: CurrentUser,
    val filterManager: FilterManager,
    val gradeManager: GradeManager
) : ViewModel() {

    // Before the lists below are read, so grades fetched since the manager was made fill them.
    init {
        filterManager.refreshActivitiesIfNecessary()
    }

    /**
     * Fixed for the ViewModel's lifetime; the indexes passed to the selection methods point into
     * these arrays, and an index out of range throws.
     */
    val activities = filterManager.filterActivities.toTypedArray()
    val elevations = filterManager.filterElevations.toTypedArray()
    val durations = filterManager.filterDurations.toTypedArray()
    val difficulties = filterManager.filterDifficulties.toTypedArray()

   val selectedActivity = MutableLiveData<FilterActivityType?>()
   val selectedElevation = MutableLiveData<FilterElevation?>()
   val selectedDurations = MutableLiveData<ArrayList<FilterDuration>>()
   val selectedDifficultyBand = MutableLiveData<ArrayList<FilterDifficulty>>()
   val selectedDifficultyOptionsLabel = MutableLiveData<String>()

    fun isPremium(): Boolean = currentUser.hasPremium()

    private fun reinitSelectedDifficultyAndGrades() {
        selectedDifficultyBand.value = ArrayList()
    }

    /**
     * Every user gets the activity and its options label; only premium users also get durations,
     * bands and elevation, with null lists turned into empty ones.
     */
    fun getSelected() {
        selectedActivity.value = filterManager.selectedActivity
        selectedActivity.value?.let { activity ->
            if (activity.optionsList != null) {
                // TreeSet sorts and removes duplicates, so options ["6b", "5a", "6b"] give the
                // label "5a, 6b".
                selectedDifficultyOptionsLabel.value =
                    createOptionsString(TreeSet(activity.optionsList))
            }
        }
        if ((isPremium())) {
            selectedDurations.value = filterManager.selectedDurations ?: ArrayList()
            selectedDifficultyBand.value = filterManager.selectedDifficultyBand ?: ArrayList()
            selectedElevation.value = filterManager.selectedElevation

            // Unlike the non-premium path above, premium users get an empty label rather than the
            // old one when the activity has no options.
            val label:String? = if (selectedActivity.value?.optionsList == null)
                ""
            else
                createOptionsString(TreeSet(selectedActivity.value?.optionsList))
            selectedDifficultyOptionsLabel.value = label
        }
    }

    /**
     * Keeps a grade only when its whole score range lies inside the band's range: band 10..20
     * keeps grade 12..18 but drops 15..25.
     */
    private fun difficultyBandSelected (activityGrades: List<Grade>, bandGrade: Grade): ArrayList<String> {
        val options = ArrayList<String>()
        for (grade in activityGrades) {
            if (grade.scoreMin >= bandGrade.scoreMin && grade.scoreMax <= bandGrade.scoreMax
            ) options.add(grade.label)
        }
        return options
    }

    fun isActivitySelected(): Boolean {
        return selectedActivity.value != null
    }

    fun activitySelected(action: Int) {
        val activity: FilterActivityType = activities[action]
        // Tapping the current activity again deselects it, and any change empties the bands
        // because grades depend on the activity.
        selectedActivity.value = if (selectedActivity.value == activity) null else activity
        reinitSelectedDifficultyAndGrades()
    }

    fun elevationSelected(action: Int) {
        val elevation: FilterElevation = elevations[action]
        selectedElevation.value =
            if (selectedElevation.value == elevation) null else elevation
    }

    fun durationSelected(action: Int) {
        val duration = durations[action]
        // With no list yet, a new one holding the tapped duration is set and the method returns;
        // otherwise the same list is toggled and reassigned so observers are notified.
        val newDurationList = selectedDurations.value ?: run {
            selectedDurations.value = arrayListOf(duration)
            return
        }
        if (newDurationList.contains(duration)) {
            newDurationList.remove(duration)
        } else {
            newDurationList.add(duration)
        }
        selectedDurations.value = newDurationList
    }

    fun difficultySelected(action: Int) {
        // Difficulty taps are ignored until an activity is chosen.
        val activity = selectedActivity.value ?: return
        val difficulty: FilterDifficulty = difficulties[action]

        //is Custom
        if (difficulty.enum == FilterDifficulty.Enum.CUSTOM) {
            //if custom already click, reset difficulty band
            if (selectedDifficultyBand.value?.contains(difficulty) == true) {
                // A second CUSTOM tap empties the bands; otherwise setCustomGrades with no labels
                // clears the options and makes CUSTOM the only band.
                selectedDifficultyBand.value = ArrayList()
            } else setCustomGrades()
            return
        }
        val difficultyBandList = selectedDifficultyBand.value
        // A copy, so the list still held by the LiveData is not changed before the new value is
        // set.
        var newDifficultyBandList = ArrayList(difficultyBandList ?: emptyList())
        //contains => remove from list, else add to list

        newDifficultyBandList = difficultyBandList?.let {
            if (it.contains(difficulty)) {
                newDifficultyBandList.remove(difficulty)
                newDifficultyBandList
            } else {
                newDifficultyBandList.add(difficulty)
                newDifficultyBandList
            }
        } ?: arrayListOf(difficulty)


        //Remove custom difficulty if clicked
        newDifficultyBandList.removeIf { filterDifficulty: FilterDifficulty -> filterDifficulty.enum == FilterDifficulty.Enum.CUSTOM }
        //Sort difficulty band by enum order
        if (newDifficultyBandList.size > 1) {
            // Keeps bands in enum order whatever the click order, so the band list compares the
            // same after any sequence of taps.
            newDifficultyBandList.sortBy { it.enum.ordinal }
        }
        val newAllSelectedOptions = TreeSet<String>()
        // Without a grade system for the activity nothing is updated
        val activityGradeSystems = gradeManager.findGradeForActivity(activity) ?: return
        // Only the first type's preferred system is consulted.
        val grades: List<Grade> =
            activityGradeSystems.types.first().preferredSystem.grades
        // The labels of all bands are merged; a band without a bandGrade adds none.
        for (difficultySelectionItem in newDifficultyBandList) {
            val difficultyItemGrade = difficultySelectionItem.bandGrade
            if (difficultyItemGrade != null) {
                newAllSelectedOptions.addAll(
                    difficultyBandSelected(
                        grades,
                        difficultyItemGrade
                    )
                )
            }
        }
        // Writes onto the activity object itself, which saveChanges later passes to the manager.
        selectedActivity.value?.options = newAllSelectedOptions
        selectedDifficultyOptionsLabel.value =
            createOptionsString(newAllSelectedOptions)
        selectedDifficultyBand.value = newDifficultyBandList
    }

    private fun createOptionsString(allSelectedOptions: TreeSet<String>?): String? {
        // A null set gives a null label, not an empty string.
        return allSelectedOptions?.joinToString(", ")
    }

    fun setCustomGrades(gradesLabel: List<String> = emptyList()) {
        val selectedGrade = TreeSet(gradesLabel)
        selectedActivity.value?.options = selectedGrade
        selectedDifficultyOptionsLabel.value =
            createOptionsString(selectedGrade)

        setCustomBand(false)
    }

    /**
     * forceSet always makes CUSTOM the only band; without it the band list is replaced only when
     * its first item is not already CUSTOM. If the difficulties contain no CUSTOM entry, nothing
     * changes.
     */
    fun setCustomBand(forceSet: Boolean) {
        val doSetCusomBand = {
            val customFilterDifficulty = difficulties.find { it.enum == FilterDifficulty.Enum.CUSTOM }
            customFilterDifficulty ?.let { selectedDifficultyBand.value = arrayListOf(it) }
        }
        if (forceSet) {
            doSetCusomBand()
        } else {
            if (selectedDifficultyBand.value?.firstOrNull()?.enum != FilterDifficulty.Enum.CUSTOM) {
                doSetCusomBand()
            }
        }
    }

    /**
     * Resets only the LiveData; the manager keeps its saved values until saveChanges runs.
     */
    fun clear() {
        selectedActivity.value = null
        selectedDurations.value = ArrayList()
        selectedElevation.value = null
        selectedDifficultyBand.value = ArrayList()
    }

    /**
     * The activity passed here carries the options set by the difficulty methods.
     */
    fun saveChanges() {
        filterManager.saveSelectedActivity(selectedActivity.value)
        filterManager.saveDurations(selectedDurations.value)
        filterManager.saveElevation(selectedElevation.value)
        filterManager.saveSelectedBandsAndOptions(
            selectedDifficultyBand.value
        )
    }
}
