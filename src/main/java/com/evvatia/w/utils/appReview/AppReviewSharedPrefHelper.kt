/*
 * Keeps app-review prompt state in a private SharedPreferences file: an app-open counter that
 * wraps modulo 5, and two boolean flags that only ever get set to true here. Callers bump the
 * counter with increaseAppReviewCounter, then ask shouldDisplayReviewDialog or shouldAskForReview.
 * Both of these can only be true while the stored counter is 4. Every read and write opens the
 * same preferences file by its string resource name and catches all exceptions. Reads then fall
 * back to 0 or false, and a failed write leaves the stored value as it was.
 */
package com.evvatia.w.utils.appReview

import android.content.Context
import android.content.SharedPreferences
import com.evvatia.w.R

class AppReviewSharedPrefHelper(val context: Context) {
    private val APP_OPEN_COUNTER = "AppOpenCounter"
    private val DO_NOT_ASK_AGAIN = "DoNotAskAgain"
    private val USER_STARTED_REVIEW_FLOW = "UserStartedReviewFlow"

    /**
     * With 5, the counter reaches the trigger value 4 once in every five increments.
     */
    private val ASK_FOR_REVIEW_COUNT = 5

    // The counter cycles from 0 to ASK_FOR_REVIEW_COUNT - 1
    fun increaseAppReviewCounter() {
        // Example: a stored 4 becomes (4 + 1) % 5 = 0, so 0, 1, 2, 3, 4 repeat and the trigger
        // value lasts exactly one step per cycle.
        var newCounter = (readAppReviewCounter() + 1) % ASK_FOR_REVIEW_COUNT
        storeAppReviewCounter(newCounter)
    }

    /**
     * True only when neither flag has been stored and the counter is at 4; once either flag is set
     * this stays false, as no method here clears them.
     */
    fun shouldDisplayReviewDialog(): Boolean {
        val displayIsNotSnoozed = !readAppReviewDoNotAskAgain()
        val userDoesNotAlreadyDidTheFlow = !readUserStartedReviewFlow()
        val timeToShow = readAppReviewCounter() == ASK_FOR_REVIEW_COUNT - 1
        return displayIsNotSnoozed && userDoesNotAlreadyDidTheFlow && timeToShow
    }

    /**
     * Needs the review-flow flag to be set, while shouldDisplayReviewDialog needs it unset, so the
     * two checks are never true together.
     */
    fun shouldAskForReview(): Boolean {
        return readAppReviewCounter() == ASK_FOR_REVIEW_COUNT - 1 && readUserStartedReviewFlow()
    }

    private fun storeAppReviewCounter(count: Int) {
        try {
            val sharedPref = context.getSharedPreferences(
                context?.getString(R.string.app_review_shared_pref_file),
                Context.MODE_PRIVATE
            )
            // apply() writes to disk in the background, but a read straight after through the same
            // preferences already sees the new value.
            sharedPref?.edit()?.putInt(
                APP_OPEN_COUNTER,
                count
            )
                ?.apply()
        } catch (e: Exception) {
        }
    }

    fun readAppReviewCounter(): Int {
        return try {
            val sharedPref = context.getSharedPreferences(
                context?.getString(R.string.app_review_shared_pref_file),
                Context.MODE_PRIVATE
            )
            sharedPref?.getInt(
                APP_OPEN_COUNTER,
                0
            ) as Int
        } catch (e: Exception) {
            // A failed read counts as 0, the start of a cycle, so no prompt is triggered on error.
            0
        }
    }

    /**
     * Sets the flag to true, which permanently blocks shouldDisplayReviewDialog.
     */
    fun storeAppReviewDoNotAskAgain() {
        try {
            val sharedPref = context.getSharedPreferences(
                context?.getString(R.string.app_review_shared_pref_file),
                Context.MODE_PRIVATE
            )
            sharedPref?.edit()?.putBoolean(
                DO_NOT_ASK_AGAIN,
                true
            )
                ?.apply()
        } catch (e: Exception) {
        }
    }

    fun readAppReviewDoNotAskAgain(): Boolean {
        return try {
            val sharedPref = context.getSharedPreferences(
                context?.getString(R.string.app_review_shared_pref_file),
                Context.MODE_PRIVATE
            )
            sharedPref?.getBoolean(
                DO_NOT_ASK_AGAIN,
                false
            ) as Boolean
        } catch (e: Exception) {
            false
        }
    }

    fun storeUserStartedReviewFlow() {
        try {
            val sharedPref = context.getSharedPreferences(
                context?.getString(R.string.app_review_shared_pref_file),
                Context.MODE_PRIVATE
            )
            sharedPref?.edit()?.putBoolean(
                USER_STARTED_REVIEW_FLOW,
                true
            )
                ?.apply()
        } catch (e: Exception) {
        }
    }

    fun readUserStartedReviewFlow(): Boolean {
        return try {
            val sharedPref = context.getSharedPreferences(
                context?.getString(R.string.app_review_shared_pref_file),
                Context.MODE_PRIVATE
            )
            sharedPref?.getBoolean(
                USER_STARTED_REVIEW_FLOW,
                false
            ) as Boolean
        } catch (e: Exception) {
            false
        }
    }
}
