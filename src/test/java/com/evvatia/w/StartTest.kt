/*
 * Checks what SplashActivity does on start. With no session it writes default settings and asks
 * for LoginActivity; with a stored session it refreshes the access token, keeps the settings the
 * user chose and asks for MainActivity. The new token is then checked directly against the server
 * with a plain HTTP request.
 */
package com.evvatia.w

import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.evvatia.w.activities.LoginActivity
import com.evvatia.w.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/** Job 1: the app's start (SplashActivity). */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    private val prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())

    @Test
    fun newUserGetsDefaultsAndTheSignInScreen() {
        SignedIn.start(SplashActivity::class.java)
        assertEquals(LoginActivity::class.java.name, SignedIn.nextStarted().component?.className)
        // Each default is read with a fallback that differs from the expected value, so it passes
        // only if the splash screen wrote the key.
        assertEquals(false, prefs.getBoolean("monitor_temperature", true))
        assertEquals("2", prefs.getString("temperature_threshold", null))
        assertEquals("3", prefs.getString("monitor_duration", null))
        assertEquals("en", prefs.getString("language_choice", null))
    }

    @Test
    fun storedSessionIsRefreshedAndOpensMain() {
        SignedIn.user()
        val before = prefs.getString("oauth.accesstoken", null)
        // commit writes at once, so these values are in place before the splash screen runs.
        prefs.edit().putBoolean("monitor_temperature", true).putString("temperature_threshold", "5").commit() // chosen by the user
        SignedIn.start(SplashActivity::class.java)
        assertEquals(MainActivity::class.java.name, SignedIn.nextStarted().component?.className)
        val token = prefs.getString("oauth.accesstoken", null)
        // A token different from the one sign-in stored shows that the refresh happened on start.
        assertNotEquals(before, token)
        // The value the user chose survives, so defaults don't overwrite keys already set.
        assertEquals("5", prefs.getString("temperature_threshold", null))
        val check = URL(TestServer.server.baseUrl() + "feed/activity/").openConnection() as HttpURLConnection
        check.setRequestProperty("Authorization", "Bearer $token")
        // A 200 from the feed shows that the server accepts the refreshed token.
        assertEquals(200, check.responseCode)
    }
}
