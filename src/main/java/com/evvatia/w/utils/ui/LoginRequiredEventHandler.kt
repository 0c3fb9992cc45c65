/*
 * Keeps at most one login dialog showing. Calls are ignored while isDialogScheduledToShow is set,
 * until the dismiss listener attached by the observable dialogFragment delegate resets the flag
 * and drops the reference.
 */
package com.evvatia.w.utils.ui

import androidx.fragment.app.FragmentManager
import kotlin.properties.Delegates
import unnamed.LogInDialogFragment

object LoginRequiredEventHandler {

    @Volatile private var isDialogScheduledToShow = false
    private var dialogFragment: LogInDialogFragment? by Delegates.observable(
        initialValue = null,
        onChange = { _, _, newValue ->
            newValue?.setOnDismissListener {
                // The reset takes the same lock as showDialogIfNotShown, so it cannot interleave
                // with a show call's check-and-set.
                synchronized(this@LoginRequiredEventHandler) { isDialogScheduledToShow = false }
                dialogFragment = null
            }
        }
    )

    fun showDialogIfNotShown(fragmentManager: FragmentManager) {
        synchronized(this) {
            if (!isDialogScheduledToShow) {
                isDialogScheduledToShow = true
                dialogFragment = LogInDialogFragment.newInstance()
                dialogFragment?.show(fragmentManager, "LogInDialogFragment")
            }
        }
    }
}
