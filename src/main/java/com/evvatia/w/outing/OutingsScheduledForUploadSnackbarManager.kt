/*
 * Shows a title-and-description snackbar after a delay on the main thread, with at most one
 * display pending: each new schedule cancels the previous one, and cancelScheduledSnackbar drops
 * it before it fires.
 */
package com.evvatia.w.outing

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.evvatia.w.R
import com.evvatia.w.utils.Utils

class OutingsScheduledForUploadSnackbarManager {
    /**
     * Bound to the main looper, so the snackbar is shown on the UI thread whichever thread
     * schedules it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var displaySnackbarRunnable: Runnable? = null

    fun scheduleSnackbarWithDelay(
        view: View,
        title: String,
        description: String,
        colorId: Int,
        context: Context,
        delayMillis: Long = SNACKBAR_DELAY,
    ) {
        // The earlier runnable is removed first, so rapid repeat calls show only the last message
        // once its delay elapses.
        displaySnackbarRunnable?.let { handler.removeCallbacks(it) }
        displaySnackbarRunnable = Runnable {
            displaySnackbar(view, title, description, colorId, R.color.black, context)
        }
        displaySnackbarRunnable?.let {
            handler.postDelayed(it, delayMillis)
        }
    }

    // Function to cancel the scheduled snackbar
    fun cancelScheduledSnackbar() {
        displaySnackbarRunnable?.let { handler.removeCallbacks(it) }
    }

    // Function to display the snackbar
    private fun displaySnackbar(
        view: View,
        title: String,
        description: String,
        colorId: Int,
        colorDescId: Int,
        context: Context
    ) {
        Utils.showTitleDescriptionSnackbar(
            view,
            title,
            description,
            Snackbar.LENGTH_INDEFINITE,
            10000,
            colorId,
            colorDescId,
            context,
        )
    }
}
