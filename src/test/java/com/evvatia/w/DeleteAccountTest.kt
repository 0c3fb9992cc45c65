/*
 * Drives account deletion through the app's screens under Robolectric, against a local server, for
 * accounts each test signs up first. Both tests share reachCloseAccount, which walks from the
 * settings screen through the reason list to the close-account step. From there, one test confirms
 * and checks that the session, the stored login flag and the server credentials are gone. The
 * other test spoils the stored access token so the request is refused, then checks that the
 * account, the session and a retry all survive.
 */
package com.evvatia.w

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evvatia.w.account.DeleteAccountActivity
import com.evvatia.w.activities.LoginActivity
import com.evvatia.w.user.ui.AppSettingsActivity
import com.evvatia.w.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Delete account: settings → reasons → close account → sign-in, for users the tests sign up. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
    companion object {
        /**
         * Reads the shared test server once before the tests of this class, so whatever its first
         * access sets up happens before any request is made.
         */
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    private val app = ApplicationProvider.getApplicationContext<EvvatiaApplication>()

    @Test
    fun aReasonThenTheConfirmationDeletesTheAccountAndReturnsToSignIn() {
        // The sign-up token is kept so that, after deletion, a call made with it can be shown to
        // be refused with 401.
        val token = ServerCalls.signUp("zed.delete@example.com").token
        SignedIn.user("zed.delete@example.com", "secret42")
        val close = reachCloseAccount()
        assertTrue(SignedIn.shows(close, app.getString(R.string.close_account_description)))
        close.findViewById<View>(R.id.btnContinue).performClick()

        val next = SignedIn.nextStarted()
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        // FLAG_ACTIVITY_CLEAR_TASK puts the sign-in screen in place of the whole task, so Back
        // cannot lead to screens of the deleted account.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertFalse(Utils.getPrefBoolean(app, "oauth.loggedin"))
        assertEquals(401, ServerCalls.call("GET", "feed/activity/", token).first)
        // A 422 from the auth endpoint with the old email and password shows the credentials no
        // longer sign in; the other test expects 200 for the same call on a kept account.
        assertEquals(422, ServerCalls.call("POST", "auth/", null, "email" to "zed.delete@example.com", "password" to "secret42").first)
    }

    @Test
    fun aRefusedDeletionKeepsTheAccountAndTheSessionAndAllowsARetry() {
        ServerCalls.signUp("zed.keep@example.com")
        SignedIn.user("zed.keep@example.com", "secret42")
        val close = reachCloseAccount()
        // The access token is overwritten only after the close-account step is reached, so that
        // step loads normally and only the deletion request goes out with a token the server does
        // not accept.
        Utils.putPref(app, "oauth.accesstoken", "stale")
        val button = close.findViewById<TextView>(R.id.btnContinue)
        button.performClick()
        // The button is off while the request is out, which keeps a second tap from sending
        // another deletion; it must come back on once the refusal is shown.
        assertFalse(button.isEnabled)
        SignedIn.until("refusal shown") { SignedIn.shows(close, app.getString(R.string.general_connectivity_error)) }
        assertTrue(button.isEnabled)
        // The refused session also asks to log in again; "not now" stays on the screen.
        SignedIn.until("log-in dialog") { close.supportFragmentManager.findFragmentByTag("LogInDialogFragment") != null }
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(Utils.getPrefBoolean(app, "oauth.loggedin"))
        // Drains every activity started so far and checks that none of them was the sign-in
        // screen.
        assertNull(generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == LoginActivity::class.java.name })
        assertEquals(200, ServerCalls.call("POST", "auth/", null, "email" to "zed.keep@example.com", "password" to "secret42").first)
    }

    /** From the settings: delete account, no reason yet (Continue off), the third reason, Continue. */
    private fun reachCloseAccount(): FragmentActivity {
        // The settings button only sends an intent; the delete screen is then started from that
        // recorded intent.
        SignedIn.start(AppSettingsActivity::class.java).findViewById<View>(R.id.btnDeleteAccount).performClick()
        val delete = SignedIn.start(DeleteAccountActivity::class.java, SignedIn.nextStarted()) as FragmentActivity
        val proceed = delete.findViewById<View>(R.id.btnContinue)
        assertFalse(proceed.isEnabled)
        // Index 2 is the third laid-out row, so this needs the reason list to have laid out at
        // least three rows.
        delete.findViewById<RecyclerView>(R.id.deleteAccountReasonRW).getChildAt(2).performClick()
        SignedIn.until("reason picked") { proceed.isEnabled }
        proceed.performClick()
        SignedIn.until("close account shown") { SignedIn.shows(delete, app.getString(R.string.close_account_title)) }
        return delete
    }
}
