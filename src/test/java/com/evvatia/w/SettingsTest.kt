/*
 * Walks from the profile tab's account row to AppSettingsActivity and checks each entry for a user
 * with no paid entitlement: the version label, the terms and privacy fragments, the support mail
 * chooser and the restore answer. The test starts each screen the app asks for from the recorded
 * intent, and its waits run the main looper until a view or a dialog is there.
 */
package com.evvatia.w

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.evvatia.w.user.ui.AppSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** App settings, opened from the profile's account row. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    private val app = ApplicationProvider.getApplicationContext<EvvatiaApplication>()

    @Test
    fun settingsShowTheVersionTheTermsTheSupportMailAndRestoreNothingForAnUnpaidUser() {
        SignedIn.user("bob@example.com")
        val main = SignedIn.start(MainActivity::class.java)
        main.findViewById<View>(R.id.navigation_profile).performClick()
        // The profile's content arrives after the tab switch, so until then the row is null or
        // hidden.
        SignedIn.until("profile shown") { main.findViewById<View>(R.id.itemAccountInformation)?.isShown == true }
        main.findViewById<View>(R.id.itemAccountInformation).performClick()
        val settings = SignedIn.start(AppSettingsActivity::class.java, SignedIn.nextStarted()) as FragmentActivity
        assertTrue(settings.findViewById<TextView>(R.id.versionNameTxt).text.startsWith("2.17.0 build"))

        settings.findViewById<View>(R.id.btnTCs).performClick()
        settings.findViewById<View>(R.id.btnPrivacyPolicy).performClick()
        // The two clicks only queue fragment transactions; running them now lets both tags be
        // found with their views.
        settings.supportFragmentManager.executePendingTransactions()
        assertNotNull(settings.supportFragmentManager.findFragmentByTag("fragment_terms_and_conditions")?.view)
        assertNotNull(settings.supportFragmentManager.findFragmentByTag("fragment_privacy_policy")?.view)

        settings.findViewById<View>(R.id.btnContactSupport).performClick()
        // The support button starts a chooser, so the mail intent is the one wrapped in
        // EXTRA_INTENT.
        val mail = SignedIn.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf("support@outdoor-app.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)?.toList())

        settings.findViewById<View>(R.id.btnRestorePurchases).performClick()
        // The restore answer arrives later through billing, so the test waits for an AlertDialog
        // that is showing.
        SignedIn.until("restore answered") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val answer = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.restore_completed), answer.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text)
        // A restore with nothing bought leaves the user unpaid.
        assertFalse(app.revenueCatRepository.isPremium())
    }
}
