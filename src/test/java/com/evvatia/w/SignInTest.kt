package com.evvatia.w

import android.widget.Button
import android.widget.EditText
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.evvatia.w.activities.LoginActivity
import com.evvatia.w.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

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
        return SignedIn.start(LoginActivity::class.java, SignedIn.nextStarted())
    }

    private fun LoginActivity.fill(button: Int, vararg fields: Pair<Int, String>) {
        findViewById<Button>(button).performClick()
        fields.forEach { (id, text) -> findViewById<EditText>(id).setText(text) }
    }

    private val LoginActivity.main get() = findViewById<Button>(R.id.btnMainAction)

    @Test
    fun seededUserSignsInAndLandsOnMain() {
        val login = loginScreen()
        login.fill(R.id.btnSignIn, R.id.txtEmail to "bob@example.com", R.id.txtPassword to SignedIn.PASSWORD)
        login.main.performClick()
        val next = SignedIn.nextStarted()
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(prefs.getBoolean("oauth.loggedin", false))
        assertTrue(prefs.getString("oauth.refreshtoken", "")!!.isNotEmpty())
        assertTrue(prefs.getLong("oauth.accesstokenexpires", 0) > System.currentTimeMillis() / 1000)
        assertEquals(2, prefs.getInt("user_id", 0))
        assertTrue(prefs.getBoolean("user-just-logged-in", false))
        val main = SignedIn.start(MainActivity::class.java, next)
        SignedIn.until("the main screen's feed") { main.supportFragmentManager.findFragmentByTag("feedFragment") != null }
    }

    @Test
    fun emptyFieldAndWrongPasswordMeetTheScreensChecks() {
        val login = loginScreen()
        login.fill(R.id.btnSignIn, R.id.txtEmail to "bob@example.com")
        assertFalse(login.main.isEnabled)
        login.fill(R.id.btnSignIn, R.id.txtPassword to "wrong-password")
        assertTrue(login.main.isEnabled)
        login.main.performClick()
        SignedIn.until("the server's refusal shown") { SignedIn.shows(login, "Incorrect email or password.") }
        assertFalse(prefs.getBoolean("oauth.loggedin", false))
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(login.supportFragmentManager.findFragmentByTag("LogInDialogFragment"))
    }

    @Test
    fun facebookExplore() {
        val login = loginScreen()
        login.findViewById<Button>(R.id.btnFacebook).performClick()
        val fb = SignedIn.nextStarted()
        val ctl = Robolectric.buildActivity(Class.forName(fb.component!!.className) as Class<android.app.Activity>, fb)
        shadowOf(ctl.get()).setCallingActivity(login.componentName)
        ctl.setup()
        try { SignedIn.until("x", 3000) { ctl.get().isFinishing } } catch (e: Throwable) { println("DBG not finishing") }
        val d = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        println("DBG dialog " + d + " next " + shadowOf(app).nextStartedActivity)
        fun find(v: android.view.View): android.webkit.WebView? = v as? android.webkit.WebView ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val wv = d?.window?.decorView?.let { find(it) }
        println("DBG webview " + wv + " url " + wv?.url + " client " + wv?.let { shadowOf(it).webViewClient })
        wv?.let { shadowOf(it).webViewClient.onReceivedError(it, android.webkit.WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", it.url) }
        try { SignedIn.until("x", 3000) { ctl.get().isFinishing } } catch (e: Throwable) { println("DBG not finishing 2") }
        val sa = shadowOf(ctl.get())
        println("DBG result " + sa.resultCode + " " + sa.resultIntent + " " + sa.resultIntent?.extras?.keySet()?.toList())
        val r = sa.resultIntent?.getParcelableExtra<com.facebook.login.LoginClient.Result>("com.facebook.LoginFragment:Result")
        println("DBG code " + r?.code + " msg " + r?.errorMessage + " ec " + r?.errorCode)
        println("DBG forresult " + shadowOf(login).nextStartedActivityForResult?.requestCode)
        shadowOf(login).receiveResult(fb, sa.resultCode, sa.resultIntent)
        try { SignedIn.until("y", 2000) { false } } catch (e: Throwable) {}
        println("DBG login shows " + SignedIn.shows(login, "Facebook login failed"))
    }
}
