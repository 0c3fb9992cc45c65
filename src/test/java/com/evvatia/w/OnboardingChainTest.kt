/*
 * Robolectric tests for a new account's onboarding, from the splash screen and sign-up to the main
 * screen. The chain test advances with next, which asserts the class of the activity the current
 * screen started and builds it with that intent, so its steps only work in the order written.
 * Between steps, user reads the account back from the test server with the access token the app
 * stored. The shorter tests each isolate one branch of the chain: the email-validation flag, the
 * paywall over the warning and the activity list's rules.
 */
package com.evvatia.w

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evvatia.w.activities.LoginActivity
import com.evvatia.w.activities.SplashActivity
import com.evvatia.w.connection.AuthDeviceRegistrationActivity
import com.evvatia.w.connection.AuthEmailValidationActivity
import com.evvatia.w.connection.warning.MountainWarningActivity
import com.evvatia.w.firebase.FeatureFlagManager
import com.evvatia.w.user.NewsletterOptinActivity
import com.evvatia.w.user.outdooractivities.presentation.OutdoorActivityMultipleSelectionActivity
import com.evvatia.w.utils.Utils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** Job 3: after sign-up, devices → email validation → newsletter → activities → mountain warning (+ premium dialog) → main. */
@RunWith(RobolectricTestRunner::class)
class OnboardingChainTest {
    /**
     * Only touches TestServer.server, so whatever its first access sets up happens once before
     * this class's first test.
     */
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    /**
     * The rule hosts no content itself, but lets onNode find Compose nodes in activities built
     * here, such as the paywall.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<EvvatiaApplication>()

    @Test
    fun newUserSignsUpAndWalksTheChainToMain() {
        // Built only for the intent it starts, which next expects to target the login screen.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val login = next(LoginActivity::class.java)
        login.findViewById<View>(R.id.btnSignUp).performClick()
        login.findViewById<EditText>(R.id.txtName).setText("Erin Blanc")
        login.findViewById<EditText>(R.id.txtEmail).setText("erin.onboarding@example.com")
        login.findViewById<EditText>(R.id.txtPassword).setText("secret42")
        // Submits the sign-up; the latest dialog's positive button is then pressed before the
        // device screen is expected.
        login.findViewById<View>(R.id.btnMainAction).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val devices = next(AuthDeviceRegistrationActivity::class.java)
        // The id the app stored after sign-up, so the server lookup checks the typed name reached
        // the new account.
        val id = Utils.getPrefInt(app, "user_id")
        assertEquals("Erin Blanc", user(id).get("display_name").asString)
        // The device list fills in after start, so this polls until a provider name shows before
        // continuing.
        SignedIn.until("devices listed") { SignedIn.shows(devices, "Garmin") }
        devices.findViewById<View>(R.id.provider_continue_button).performClick()

        next(AuthEmailValidationActivity::class.java).findViewById<View>(R.id.verifyEmailContinueButton).performClick()
        // Polls the test server until it holds a validation link for the sign-up address; null
        // means nothing was sent yet.
        SignedIn.until("validation email sent") { TestServer.server.validationLink("erin.onboarding@example.com") != null }
        val newsletter = next(NewsletterOptinActivity::class.java)
        newsletter.findViewById<View>(R.id.newsletterCheckbox).performClick()
        newsletter.findViewById<View>(R.id.newsletterOptinContinueButton).performClick()

        val choice = next(OutdoorActivityMultipleSelectionActivity::class.java)
        val rows = choice.findViewById<RecyclerView>(R.id.activitiesRecyclerView)
        // Taps the first and third rows; the saved list must then read hiking, trailrunning in
        // that order, so this depends on the order the screen lists activities in.
        rows.getChildAt(0).performClick()
        rows.getChildAt(2).performClick()
        choice.findViewById<View>(R.id.outdoorActivitySelectionButton).performClick()

        val warning = next(MountainWarningActivity::class.java) as FragmentActivity
        val saved = user(id)
        assertEquals(listOf("hiking", "trailrunning"), saved.getAsJsonArray("activities").map { it.asString })
        assertTrue(saved.get("newsletter").asBoolean)
        // The paywall for a user without premium; its close button, then the disclaimer's.
        assertNotNull(warning.supportFragmentManager.findFragmentByTag("premium-dialog"))
        compose.onNode(closeButton).performClick()
        // The dialog fragment is not gone at the moment of the click, so its tag is polled until
        // it is.
        SignedIn.until("paywall closed") { warning.supportFragmentManager.findFragmentByTag("premium-dialog") == null }
        warning.findViewById<View>(R.id.disclaimerCloseButton).performClick()
        // Only after the disclaimer closes is the main screen expected next, with the warning
        // screen finishing.
        next(MainActivity::class.java)
        assertTrue(warning.isFinishing)
    }

    @Test
    fun emailValidationStepFollowsItsFlag() {
        SignedIn.user("dave@example.com")
        // setBoolean with a null receiver only works because the field is static; an instance
        // field would make it throw.
        val flag = FeatureFlagManager::class.java.getDeclaredField("useEmailValidation").apply { isAccessible = true }
        try {
            flag.setBoolean(null, false)
            start(AuthDeviceRegistrationActivity::class.java).findViewById<View>(R.id.provider_continue_button).performClick()
            // With the flag off, the device screen's continue skips email validation and starts
            // the newsletter screen.
            assertEquals(NewsletterOptinActivity::class.java.name, SignedIn.nextStarted().component?.className)
        } finally {
            // Set back to true whatever the outcome, so a failed assertion cannot leave the flag
            // off for later tests in the process.
            flag.setBoolean(null, true)
        }
    }

    @Test
    fun premiumDialogOnlyForAUserWithoutPremium() {
        SignedIn.user("bob@example.com")
        val unpaid = start(MountainWarningActivity::class.java) as FragmentActivity
        assertNotNull(unpaid.supportFragmentManager.findFragmentByTag("premium-dialog"))

        // The second instance is built after the account becomes premium, so the paywall check
        // runs anew.
        SignedIn.premium()
        val paid = start(MountainWarningActivity::class.java) as FragmentActivity
        assertNull(paid.supportFragmentManager.findFragmentByTag("premium-dialog"))
    }

    @Test
    fun activityChoiceNeedsOneActivityAndRowsShowTheirOwnChoice() {
        SignedIn.user("dave@example.com")
        val choice = start(OutdoorActivityMultipleSelectionActivity::class.java)
        val button = choice.findViewById<View>(R.id.outdoorActivitySelectionButton)
        val rows = choice.findViewById<RecyclerView>(R.id.activitiesRecyclerView)
        assertFalse(button.isEnabled)
        rows.getChildAt(0).performClick()
        assertTrue(button.isEnabled)
        // Scrolled down, the first row's view is reused for a row that nobody ticked.
        repeat(30) { rows.scrollBy(0, 40) }
        // Each laid-out row's checkbox must be ticked exactly when its adapter position is 0; if
        // position 0 is no longer laid out, every row must be unticked.
        for (i in 0 until rows.childCount) {
            val row = rows.getChildAt(i)
            assertEquals(rows.getChildAdapterPosition(row) == 0, row.findViewById<CheckBox>(R.id.actvityCheckbox).isChecked)
        }
    }

    /**
     * Matches a Button-role node with missing or empty text; getOrNull gives null for an absent
     * property and isNullOrEmpty accepts both. onNode with it fails unless exactly one node
     * matches.
     */
    private val closeButton = SemanticsMatcher("icon button without text") {
        it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty()
    }

    /**
     * setClass points the intent at cls while keeping its extras; setup takes the activity through
     * create, start, resume and visible.
     */
    private fun start(cls: Class<out Activity>, intent: Intent = Intent()): Activity =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get()

    /** The next activity the app starts: checks it is [cls] and starts it. */
    private fun next(cls: Class<out Activity>): Activity {
        val intent = SignedIn.nextStarted()
        assertEquals(cls.name, intent.component?.className)
        return start(cls, intent)
    }

    /** The user as the server holds it, asked with the session the app stored. */
    private fun user(id: Int): JsonObject {
        val c = URL(TestServer.server.baseUrl() + "user/$id/").openConnection() as HttpURLConnection
        // Sends the token the app stored, so the read uses the session the app signed in with.
        c.setRequestProperty("Authorization", "Bearer " + Utils.getPrefString(app, "oauth.accesstoken"))
        // inputStream throws on an error status, so an unknown user fails the test here; use
        // closes the reader.
        return c.inputStream.reader().use { JsonParser.parseReader(it).asJsonObject }
    }
}
