/*
 * The message helpers pass the fragment's view and activity to Utils.showTopSnackbar, and
 * runOnUiThread hands work to the host activity.
 */
package com.evvatia.w.common.presentation

import androidx.fragment.app.Fragment

import com.evvatia.w.R
import com.evvatia.w.utils.Utils

fun Fragment.showMessage(messageId: Int) {
    Utils.showTopSnackbar(view, activity, messageId, R.color.greenSuccess, android.R.color.white)
}

fun Fragment.showMessage(message: String) {
    Utils.showTopSnackbar(view, activity, message, R.color.greenSuccess, android.R.color.white)
}

fun Fragment.showErrorMessage(messageId: Int) {
    Utils.showTopSnackbar(view, activity, messageId, R.color.red_error)
}

fun Fragment?.runOnUiThread(action: () -> Unit) {
    // If the fragment is null, not added, or has no activity, the action is dropped and never
    // runs.
    this ?: return
    if (!isAdded) return // Fragment not attached to an Activity
    activity?.runOnUiThread(action)
}
