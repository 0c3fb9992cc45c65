/*
 * Checks two server answers the app handles for every screen: a refused session, which asks the
 * user to log in again, and a 403, which asks for email validation and can resend the mail.
 * dialogOf runs the main looper until a dialog fragment with the given tag exists and then takes
 * the latest shown dialog as its window. deleteOuting sends a delete through MainActivity's client
 * and ignores the answer, so any dialog that follows comes from the app's shared handling. Both
 * tests start from preferences written before any screen runs.
 */
package com.evvatia.w

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.evvatia.w.activities.LoginActivity
import com.evvatia.w.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Job 4: session expired (401) and email validation required, through BaseCompatActivity's receivers. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    private val prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())

    private fun dialogOf(activity: AppCompatActivity, tag: String): android.app.AlertDialog {
        // The tag is found first so that the latest dialog is the one this fragment shows, not an
        // earlier one.
        SignedIn.until("$tag shown") { activity.supportFragmentManager.findFragmentByTag(tag) != null }
        return ShadowDialog.getLatestDialog() as android.app.AlertDialog
    }

    private fun MainActivity.deleteOuting(id: String) = client.deleteComplete(id).enqueue(object : Callback<String> {
        override fun onResponse(call: Call<String>, response: Response<String>) {}
        override fun onFailure(call: Call<String>, t: Throwable) {}
    })

    @Test
    fun staleSessionOpensMainThenAsksToLogInAgain() {
        // A session kept from an earlier run of the server, whose tokens it no longer knows.
        val now = System.currentTimeMillis() / 1000
        // commit writes at once, so the splash screen reads this session on start. The expiry
        // times are seconds, one hour and one day ahead, so only the server can refuse the tokens.
        prefs.edit().putBoolean("oauth.loggedin", true).putString("oauth.accesstoken", "0ld0ld")
            .putLong("oauth.accesstokenexpires", now + 3600).putString("oauth.refreshtoken", "0ld0ld")
            .putLong("oauth.refreshtokenexpires", now + 86400).putInt("user_id", 1).commit()
        SignedIn.start(SplashActivity::class.java)
        val main = SignedIn.start(MainActivity::class.java, SignedIn.nextStarted())
        // Declining and then sending another refused request shows that the dialog comes back, not
        // that it stays dismissed.
        dialogOf(main, "LogInDialogFragment").getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        main.deleteOuting("999")
        // Accepting starts LoginActivity and clears the signed-in flag.
        dialogOf(main, "LogInDialogFragment").getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(LoginActivity::class.java.name, SignedIn.nextStarted().component?.className)
        // The fallback is true, so a missing key fails too: the flag must be written as false.
        assertFalse(prefs.getBoolean("oauth.loggedin", true))
    }

    @Test
    fun refusedRequestAsksForEmailValidationAndSendPostsTheResend() {
        SignedIn.user("alice@example.com")
        val main = SignedIn.start(MainActivity::class.java)
        // The local server never asks for a validated address; it refuses (403) a change of another's outing.
        main.deleteOuting("1")
        // The positive button asks the server to resend the validation mail; the toast that
        // follows names the account's address.
        dialogOf(main, "EmailValidationDialogFragment").getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        SignedIn.until("the resend's toast") { ShadowToast.getTextOfLatestToast()?.contains("alice@example.com") == true }
    }
}
