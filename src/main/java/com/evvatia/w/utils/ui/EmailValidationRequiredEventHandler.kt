/*
 * Shows at most one email validation dialog at a time, and only while the email-validation feature
 * flag is on. showDialogIfNotShown sets isDialogScheduledToShow under the object's lock before
 * showing. The observable dialogFragment delegate gives each new dialog a dismiss listener that
 * clears the flag and the reference, so the next call can show again.
 */
package com.evvatia.w.utils.ui

import androidx.fragment.app.FragmentManager
import com.evvatia.w.firebase.FeatureFlagManager
import kotlin.properties.Delegates
import unnamed.EmailValidationDialogFragment

object EmailValidationRequiredEventHandler {

    @Volatile private var isDialogScheduledToShow = false
    private var dialogFragment: EmailValidationDialogFragment? by Delegates.observable(
        initialValue = null,
        onChange = { _, _, newValue ->
            newValue?.setOnDismissListener {
                synchronized(this@EmailValidationRequiredEventHandler) { isDialogScheduledToShow = false }
                // Assigning null fires the observer with null, which attaches no listener.
                dialogFragment = null
            }
        }
    )

    fun showDialogIfNotShown(fragmentManager: FragmentManager, onSendEmail: () -> Unit) {
        synchronized(this) {
            if (!FeatureFlagManager.useEmailValidation()) return

            if (!isDialogScheduledToShow) {
                isDialogScheduledToShow = true
                dialogFragment = EmailValidationDialogFragment.newInstance(onSendEmail)
                dialogFragment?.show(fragmentManager, "EmailValidationDialogFragment")
            }
        }
    }
}
