/*
 * Tests LoginActivity's modes against the local server: sign in, sign up, forgot password and
 * Facebook. loginScreen starts the splash screen with no session and then the login screen it asks
 * for. fill clicks a mode button and types into the given fields, and main is the one action
 * button that every mode uses. Each test ends by reading the session preferences the app writes
 * (oauth.*, user_id, user-just-logged-in), or by checking that a failed attempt left them
 * unwritten.
 */
package com.evvatia.w

import android.Manifest
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.evvatia.w.activities.LoginActivity
import com.evvatia.w.activities.SplashActivity
import com.evvatia.w.connection.AuthDeviceRegistrationActivity
import com.facebook.FacebookActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 2: sign in, sign up, forgot password, Facebook (LoginActivity). */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    private fun loginScreen(): LoginActivity {
        SignedIn.start(SplashActivity::class.java)
        // With no stored session the splash screen asks for LoginActivity, which is started from
        // that intent.
        return SignedIn.start(LoginActivity::class.java, SignedIn.nextStarted())
    }

    private fun LoginActivity.fill(button: Int, vararg fields: Pair<Int, String>) {
        findViewById<View>(button).performClick()
        // The mode button is clicked before typing because the mode decides which fields are
        // shown; with no pairs, fill only switches mode.
        fields.forEach { (id, text) -> findViewById<EditText>(id).setText(text) }
    }

    private val LoginActivity.main get() = findViewById<Button>(R.id.btnMainAction)

    @Test
    fun seededUserSignsInAndLandsOnMain() {
        val login = loginScreen()
        // The seed accounts share SignedIn.PASSWORD, the same password SignedIn.user signs in
        // with.
        login.fill(R.id.btnSignIn, R.id.txtEmail to "bob@example.com", R.id.txtPassword to SignedIn.PASSWORD)
        login.main.performClick()
        val next = SignedIn.nextStarted()
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(prefs.getBoolean("oauth.loggedin", false))
        assertTrue(prefs.getString("oauth.refreshtoken", "")!!.isNotEmpty())
        // The expiry is stored in seconds, so it is compared with the current time divided by
        // 1000.
        assertTrue(prefs.getLong("oauth.accesstokenexpires", 0) > System.currentTimeMillis() / 1000)
        // The account signed in here has id 2 on the server.
        assertEquals(2, prefs.getInt("user_id", 0))
        assertTrue(prefs.getBoolean("user-just-logged-in", false))
        val main = SignedIn.start(MainActivity::class.java, next)
        // The feed fragment appears only once Main is started from the recorded intent and the
        // looper has run.
        SignedIn.until("the main screen's feed") { main.supportFragmentManager.findFragmentByTag("feedFragment") != null }
    }

    @Test
    fun emptyFieldAndWrongPasswordMeetTheScreensChecks() {
        val login = loginScreen()
        login.fill(R.id.btnSignIn, R.id.txtEmail to "bob@example.com")
        // The button stays disabled while the password is empty and turns on as soon as any text
        // is typed, right or wrong.
        assertFalse(login.main.isEnabled)
        login.findViewById<EditText>(R.id.txtPassword).setText("wrong-password")
        assertTrue(login.main.isEnabled)
        login.main.performClick()
        SignedIn.until("the server's refusal shown") { SignedIn.shows(login, "Incorrect email or password.") }
        assertFalse(prefs.getBoolean("oauth.loggedin", false))
        // A refused sign-in starts no screen and opens no re-login dialog; the error shows on the
        // login screen itself.
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(login.supportFragmentManager.findFragmentByTag("LogInDialogFragment"))
    }

    @Test
    fun signUpGoesThroughTheTermsAndStartsTheOnboarding() {
        val login = loginScreen()
        login.fill(R.id.btnSignUp, R.id.txtName to "Erin Blanc", R.id.txtEmail to "bob@example.com", R.id.txtPassword to "secret42")
        login.findViewById<View>(R.id.btnPrivacyPolicy).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        SignedIn.until("the privacy policy") { login.supportFragmentManager.findFragmentByTag("fragment_privacy_policy") != null }
        login.main.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        SignedIn.until("the taken address refused") { SignedIn.shows(login, "This email address has already been taken.") }
        // nanoTime gives a fresh address, so the second attempt passes the taken-address check
        // even when the tests rerun against the same server.
        login.findViewById<EditText>(R.id.txtEmail).setText("erin${System.nanoTime()}@example.com")
        login.main.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A new account goes to device registration rather than Main, and is already signed in.
        assertEquals(AuthDeviceRegistrationActivity::class.java.name, SignedIn.nextStarted().component?.className)
        assertTrue(prefs.getBoolean("oauth.loggedin", false) && prefs.getBoolean("user-just-logged-in", false))
    }

    @Test
    fun forgotPasswordSendsTheResetAndReturnsToSignIn() {
        val login = loginScreen()
        login.fill(R.id.btnSignIn)
        login.fill(R.id.btnForgotPassword, R.id.txtEmail to "carol@example.com")
        // Forgot-password mode hides the password field, so the email alone enables the action.
        assertTrue(login.main.isEnabled && login.findViewById<View>(R.id.txtPassword).visibility == View.GONE)
        login.main.performClick()
        SignedIn.until("the reset sent") { SignedIn.shows(login, app.getString(R.string.forgot_password_sent)) }
        // Once the reset is sent the screen is back in sign-in mode, where the password field
        // shows again.
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.txtPassword).visibility)
    }

    @Test
    fun facebookThatCantBeReachedEndsInTheScreensError() {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET) // granted at install on a device
        val login = loginScreen()
        login.findViewById<Button>(R.id.btnFacebook).performClick()
        val request = SignedIn.nextStarted()
        // Built by hand rather than with SignedIn.start, so the calling activity can be set before
        // setup runs.
        val facebook = Robolectric.buildActivity(FacebookActivity::class.java, request)
        shadowOf(facebook.get()).setCallingActivity(login.componentName) // as startActivityForResult does
        facebook.setup()
        // Facebook's login page can't be reached: its web view reports the failed host lookup.
        fun web(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }
        val page = web(ShadowDialog.getLatestDialog().window!!.decorView)!!
        // Reports a failed host lookup to the web view's client, so the login dialog gives up
        // without any network.
        shadowOf(page).webViewClient.onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", page.url)
        SignedIn.until("Facebook's screen closed") { facebook.get().isFinishing }
        // Hands FacebookActivity's result code and intent back to LoginActivity for the request it
        // recorded.
        shadowOf(login).receiveResult(request, shadowOf(facebook.get()).resultCode, shadowOf(facebook.get()).resultIntent)
        // No wait is needed: the error text must be shown as soon as the result arrives.
        assertTrue(SignedIn.shows(login, app.getString(R.string.login_error_facebook)))
        assertFalse(prefs.getBoolean("oauth.loggedin", false))
    }
}
