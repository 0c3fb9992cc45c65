/*
 * Tests logout from the app settings screen from start to finish. The test sets up a signed-in
 * user plus Iphigenie preferences, then taps logout and confirms the dialog. It then checks the
 * started intent, the default preferences and the RevenueCat state, and finally relaunches the
 * splash screen to see where the cleared session leads.
 */
package com.evvatia.w

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.evvatia.w.activities.LoginActivity
import com.evvatia.w.activities.SplashActivity
import com.evvatia.w.user.ui.AppSettingsActivity
import com.revenuecat.purchases.Purchases
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 5: logout from the app settings. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    private val prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())

    @Test
    fun logoutClearsTheSessionAndReturnsToSignIn() {
        SignedIn.user()
        // commit() writes at once, so these keys are stored before the settings screen starts.
        prefs.edit().putBoolean("IphigenieAppConnected", true).putString("iphiAccessToken", "iph").commit()
        val settings = SignedIn.start(AppSettingsActivity::class.java)
        settings.findViewById<View>(R.id.btnLogout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val next = SignedIn.nextStarted()
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertFalse(prefs.getBoolean("oauth.loggedin", true))
        // The token must be stored as an empty string, not removed: a removed key would return the
        // null default and fail this check.
        assertEquals("", prefs.getString("oauth.accesstoken", null))
        // These three keys must be gone entirely, not just reset to empty values.
        assertFalse(prefs.contains("user_id") || prefs.contains("IphigenieAppConnected") || prefs.contains("iphiAccessToken"))
        assertTrue(Purchases.sharedInstance.isAnonymous)
        // A fresh splash screen reads only the stored state, so landing on login again shows the
        // logout persisted.
        SignedIn.start(SplashActivity::class.java)
        assertEquals(LoginActivity::class.java.name, SignedIn.nextStarted().component?.className)
    }
}
