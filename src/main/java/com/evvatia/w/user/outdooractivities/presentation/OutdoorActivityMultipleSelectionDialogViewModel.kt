/*
 * Backs a dialog that lists every OutdoorActivity value as a checkable ActivityModel. Checkbox
 * changes mutate those shared models in place and recompute canSave. On continue, the selected
 * models are turned back into domain values and saved with the newsletter opt-in, and closeEvent
 * fires whether or not the save reports an error.
 */
package com.evvatia.w.user.outdooractivities.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.presentation.SingleLiveEvent
import com.evvatia.w.common.remoteLogNonFatalError
import com.evvatia.w.repository.user.CurrentUser
import com.evvatia.w.user.outdooractivities.data.OutdoorActivityRepository
import com.evvatia.w.user.outdooractivities.domain.OutdoorActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

class OutdoorActivityMultipleSelectionDialogViewModel @Inject constructor(
    private val repository: OutdoorActivityRepository,
    private var currentUser: CurrentUser? = null,
) :
    ViewModel() {

    var newsletterOptin = false

    val canSave = MutableLiveData(false)

    /**
     * Built once from all enum values and never replaced, so selection state lives only in the
     * ActivityModel instances themselves.
     */
    val activitiesLiveData: LiveData<List<ActivityModel>> = MutableLiveData(
        OutdoorActivity.values()
            .toList()
            .map { it.toModel() }
    )

    val closeEvent: MutableLiveData<Boolean> = SingleLiveEvent<Boolean>()

    @Suppress("unused")
    fun isPremiumUser(): Boolean {
        return currentUser?.hasPremium() == true
    }

    fun onUserContinues() {
        viewModelScope.launch {
            val selectedActivities = activitiesLiveData.value
                ?.filter { activity -> activity.selected }
                ?.map { it.toDomain()!! }
            // Null only when the LiveData holds no value; an empty selection still goes to the
            // repository.
            if (selectedActivities == null) {
                closeEvent.value = true
                return@launch
            }

            val result = repository.save(selectedActivities, newsletterOptin)
            if (result is DataResult.Error) {
                remoteLogNonFatalError("Error while saving the activities: ${result.message}")
            }
            closeEvent.value = true
        }
    }

    fun onUserChangesActivity(activityModel: ActivityModel, checked: Boolean) {
        activityModel.selected = checked
        // Scans the whole list rather than keeping a count, so checking A, checking B, then
        // unchecking A leaves canSave true.
        canSave.value = activitiesLiveData.value?.any { it.selected }
    }
}
