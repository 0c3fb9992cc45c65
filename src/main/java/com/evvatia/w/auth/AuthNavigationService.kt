/*
 * Switches the app to the main screen or the login screen after a delay given in milliseconds. The
 * switch is posted to the main-thread looper, so either method may be called from any thread.
 */
package com.evvatia.w.auth

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.evvatia.w.MainActivity
import com.evvatia.w.activities.LoginActivity
import javax.inject.Inject

class AuthNavigationService @Inject constructor(private val context: Context) {

    fun loadMain(delay: Int) {
        Handler(Looper.getMainLooper()).postDelayed({
            navigateToActivity(MainActivity::class.java)
        }, delay.toLong())
    }

    fun loadLogin(delay: Int) {
        Handler(Looper.getMainLooper()).postDelayed({
            navigateToActivity(LoginActivity::class.java)
        }, delay.toLong())
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TASK with NEW_TASK removes every existing activity, so Back cannot
     * return to the calling screen. NEW_TASK is also what lets startActivity work from a
     * non-activity context.
     */
    private fun navigateToActivity(activityClass: Class<*>) {
        val intent = Intent(context, activityClass).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }
}
