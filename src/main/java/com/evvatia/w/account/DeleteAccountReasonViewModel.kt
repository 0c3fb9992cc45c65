/*
 * Holds the list of deletion reasons, tracks which reason is picked, and navigates to the
 * close-account step with the picked reason's text and key. The list is read once, when the view
 * model is created. Each selection replaces the list with a new one in which only the matching key
 * is marked.
 */
package com.evvatia.w.account

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvatia.w.viewmodel.BaseNavigationEnabledViewModel
import javax.inject.Inject

class DeleteAccountReasonViewModel @Inject constructor(
    dataSource: DeleteAccountReasonRepository,
    application: Application
) : BaseNavigationEnabledViewModel(application) {

    /**
     * The list is built in the initializer, so it is in place before any observer attaches, and
     * every item starts unselected.
     */
    private val _deleteAccountReasons = MutableLiveData<List<SelectableDeleteAccountReason>?>(
        dataSource.getDeleteAccountReasons(application).map {
            SelectableDeleteAccountReason(it.description, it.reason_key)
        }
    )
    val deleteAccountReasons: LiveData<List<SelectableDeleteAccountReason>?> = _deleteAccountReasons

    private val _deleteAccountReasonSelected = MutableLiveData<SelectableDeleteAccountReason?>()
    val deleteAccountReasonSelected: LiveData<SelectableDeleteAccountReason?> = _deleteAccountReasonSelected

    /**
     * Marks this reason as the only selected one; main thread only.
     */
    fun selectReason(reason: SelectableDeleteAccountReason) {
        // Rows are rebuilt rather than changed in place, since equality includes selected. Picking
        // "privacy" yields six new rows with only that one true, and a null list stays null.
        _deleteAccountReasons.value = _deleteAccountReasons.value?.map {
            SelectableDeleteAccountReason(it.description, it.reason_key, it.reason_key == reason.reason_key)
        }
        // This is a fresh copy with selected set to true, whatever the passed object's own flag
        // is.
        _deleteAccountReasonSelected.value = SelectableDeleteAccountReason(reason.description, reason.reason_key, true)
    }

    fun goToCloseAccountWithArgs(reason: DeleteAccountReason) {
        // The description and key become the two navigation arguments that CloseAccountFragment
        // reads back.
        navigate(
            DeleteAccountReasonFragmentDirections.actionDeleteAccountReasonFragmentToCloseAccountFragmentWithReason(
                reason.description, reason.reason_key
            )
        )
    }
}
