/*
 * Shows a message from a string resource through Utils.showTopSnackbar with a fixed colour pair:
 * green and white for plain messages, red and white for errors, and amber and black for warnings.
 * Fragment versions use the fragment's context and show nothing when it is null.
 */
package com.evvatia.w.common.presentation

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.evvatia.w.R
import com.evvatia.w.utils.Utils

fun AppCompatActivity.showMessage(rootView: View, messageId: Int) {
    Utils.showTopSnackbar(rootView, this, messageId, R.color.greenSuccess, android.R.color.white)
}

fun AppCompatActivity.showErrorMessage(rootView: View, messageId: Int) {
    Utils.showTopSnackbar(rootView, this, messageId, R.color.red_error, android.R.color.white)
}

fun AppCompatActivity.showWarningMessage(rootView: View, messageId: Int) {
    Utils.showTopSnackbar(rootView, this, messageId, R.color.snackBarAmber, android.R.color.black)
}

fun Fragment.showMessage(rootView: View, messageId: Int) {
    context?.let {
        Utils.showTopSnackbar(rootView, it, messageId, R.color.greenSuccess, android.R.color.white)
    }

}

/**
 * The expression body returns what Utils.showTopSnackbar returns, or null when there is no
 * context.
 */
fun Fragment.showErrorMessage(rootView: View, messageId: Int) =
    context?.let {
        Utils.showTopSnackbar(rootView, it, messageId, R.color.red_error, android.R.color.white)
    }

fun Fragment.showWarningMessage(rootView: View, messageId: Int) =
    context?.let {
        Utils.showTopSnackbar(
            rootView,
            it,
            messageId,
            R.color.snackBarAmber,
            android.R.color.black
        )
    }
