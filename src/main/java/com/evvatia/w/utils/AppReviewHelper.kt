package com.evvatia.w.utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.evvatia.w.R
import com.evvatia.w.utils.appReview.AppReviewSharedPrefHelper

/**
 * Counts app openings and, on every fifth, asks the user whether they want to rate the app;
 * a yes starts Play's review flow (again on later fifth openings), a no stops the asking.
 */
class AppReviewHelper {

    fun init(activity: Activity) {
        val prefs = AppReviewSharedPrefHelper(activity)
        prefs.increaseAppReviewCounter()

        if (prefs.shouldDisplayReviewDialog()) {
            AlertDialog.Builder(activity)
                .setTitle(R.string.app_review_dialog_title)
                .setMessage(R.string.app_review_dialog_message)
                .setPositiveButton(R.string.yes) { _, _ ->
                    prefs.storeUserStartedReviewFlow()
                    Utils.requestReview(activity, activity)
                }
                .setNegativeButton(R.string.no) { _, _ -> prefs.storeAppReviewDoNotAskAgain() }
                .show()
        } else if (prefs.shouldAskForReview()) {
            Utils.requestReview(activity, activity)
        }
    }
}
