/*
 * Covers connecting device partners and a free premium offer tied to one partner app, end to end
 * under Robolectric. Each connection runs through a web dialog: pageOf reads the URL the dialog
 * loaded, redirectOf asks the server where that page sends the browser, and browse hands a URL to
 * the dialog's WebViewClient as a navigation. partner reads the server's integration list with the
 * stored access token, so checks reflect what the server recorded. The offer flag is set by
 * reflection and cleared after each test, so its value does not carry into the next.
 */
package com.evvatia.w

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evvatia.w.common.ui.fragments.WebviewDialogFragment
import com.evvatia.w.firebase.FeatureFlagManager
import com.evvatia.w.repository.user.CurrentUser
import com.evvatia.w.repository.user.DynamicLinks
import com.evvatia.w.user.ui.AppSettingsActivity
import com.evvatia.w.user.ui.devices.AccountDevicesActivity
import com.evvatia.w.user.ui.devices.ProviderDeviceSettingsActivity
import com.evvatia.w.utils.Utils
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** Connected devices (through each partner's authorisation page) and the Iphigénie offer (Aurora). */
@RunWith(RobolectricTestRunner::class)
class DevicesTest {
    companion object {
        /**
         * Reads the shared test server once before any test of this class runs, so its
         * first-access setup happens before any request.
         */
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    /**
     * An empty Compose rule starts no activity itself; it finds the Compose content of whichever
     * activity the test starts.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<EvvatiaApplication>()
    /**
     * setBoolean(null, …) works only on a static field; isAccessible lifts the private access
     * check so the test can flip the flag directly.
     */
    private val iphiFlag = FeatureFlagManager::class.java.getDeclaredField("isIphiProviderFeatureFlag").apply { isAccessible = true }

    /**
     * Runs after every test, passed or failed, so an offer test that turned the flag on leaves it
     * off for the next test.
     */
    @After fun flagOff() = iphiFlag.setBoolean(null, false)

    @Test
    fun garminConnectsThroughItsPageThenGoesPublicAndIsDisconnected() {
        SignedIn.user("bob@example.com")
        SignedIn.start(AppSettingsActivity::class.java).findViewById<View>(R.id.btnDevices).performClick()
        // Built with the activity controller, not started once, so the same screen can be
        // recreated later to check what a configuration change replays.
        val screen = Robolectric.buildActivity(AccountDevicesActivity::class.java, SignedIn.nextStarted()).setup()
        val devices = screen.get()
        tap(devices, R.id.devices, "Garmin")
        // The partner grants at once, so the redirect's Location is the return URL; passing it to
        // the dialog's client completes the authorisation.
        browse(devices, redirectOf(pageOf(devices)))
        val next = SignedIn.nextStarted()
        assertEquals("garmin", next.getStringExtra(ProviderDeviceSettingsActivity.EXTRA_PROVIDER))
        assertEquals("Garmin is now connected", ShadowToast.getTextOfLatestToast())
        assertTrue(garmin()["connected"].asBoolean)
        // Turned, the screen neither tells of the connection nor opens its settings again.
        ShadowToast.reset()
        // The toast count was reset just before, so any toast counted after this recreation would
        // come from the recreation alone.
        screen.recreate()
        SignedIn.until("Garmin listed again") { SignedIn.shows(screen.get(), "Garmin") }
        // Nothing started after recreating the screen: the connection's one-time result is not
        // delivered again.
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(0, ShadowToast.shownToastCount())

        val settings = SignedIn.start(ProviderDeviceSettingsActivity::class.java, next)
        settings.findViewById<View>(R.id.switchMakePublicDevice).performClick()
        // The condition reads the server each time, so it holds only once the switch's change has
        // reached the server.
        SignedIn.until("outings public") { garmin()["make_public"].asBoolean }
        settings.findViewById<View>(R.id.txtDisconnectDevice).performClick()
        // The settings screen finishes itself after disconnecting, so isFinishing marks that the
        // request went through.
        SignedIn.until("disconnected") { settings.isFinishing }
        assertFalse(garmin()["connected"].asBoolean)
    }

    @Test
    fun aRefusedAuthorisationConnectsNothing() {
        SignedIn.user("carol@example.com")
        val devices = SignedIn.start(AccountDevicesActivity::class.java)
        tap(devices, R.id.devices, "Suunto")
        // An error query on the return URL is what the app receives when the user refuses at the
        // partner; the expected result is the generic error, no screen opened and no connection on
        // the server.
        browse(devices, "https://api.outdoor.example/authorise?error=access_denied")
        SignedIn.until("error shown") { SignedIn.shows(devices, app.getString(R.string.unknown_error_generic)) }
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(partner("suunto")["connected"].asBoolean)
    }

    @Test
    fun theIphigenieOfferActivatesTheFreePremiumOnce() {
        ServerCalls.signUp("ines.iphi@example.com")
        val id = SignedIn.user("ines.iphi@example.com", "secret42")
        iphiFlag.setBoolean(null, true)
        // Set before MainActivity starts, so the main screen has the offer link to act on when it
        // comes up.
        DynamicLinks.firebaseDynamicLink = Uri.parse("https://evvatia.com/en/iphi-offer")
        SignedIn.start(MainActivity::class.java)
        compose.onNodeWithText(app.getString(R.string.iphigenie_offer_action)).performClick()
        val devices = SignedIn.start(AccountDevicesActivity::class.java, SignedIn.nextStarted())
        // The dialog must open the offer partner's account page with a success URL back to the
        // authorisation path, which the next browse call then imitates.
        assertTrue(pageOf(devices).startsWith("https://account.iphigen.ie?success_url=https://api.outdoor.example/authorise/"))
        browse(devices, "https://api.outdoor.example/authorise/?iph_access=acc-1&iph_refresh=ref-1")
        // The offer's activation is marked by an AlertDialog shown on the devices screen.
        SignedIn.until("offer activated") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertTrue(Utils.getPrefBoolean(app, CurrentUser.GIFT_ITEM_PREMIUM))
        SignedIn.until("Iphigénie connected") { SignedIn.shows(devices, app.getString(R.string.device_integration_connected)) }
        // A second request for the free offer is refused with 403, which shows the first
        // activation used it up.
        assertEquals(403, aurora(id).first)
    }

    @Test
    fun anOfferAlreadyUsedConnectsTheAppButGrantsNothing() {
        val id = SignedIn.user("carol@example.com")
        // Uses up this user's free offer beforehand, so the later connection finds it already
        // spent.
        aurora(id)
        iphiFlag.setBoolean(null, true)
        // With the iphie_activation extra set, the screen opens the web dialog without a tap;
        // browse below waits for that dialog.
        val devices = SignedIn.start(AccountDevicesActivity::class.java, Intent(app, AccountDevicesActivity::class.java).putExtra("iphie_activation", true))
        browse(devices, "https://api.outdoor.example/authorise/?iph_access=acc-2&iph_refresh=ref-2")
        SignedIn.until("Iphigénie connected") { SignedIn.shows(devices, app.getString(R.string.device_integration_connected)) }
        assertFalse(Utils.getPrefBoolean(app, CurrentUser.GIFT_ITEM_PREMIUM))
        // An offer already used is not reported as a danger banner; the connection itself still
        // succeeds.
        assertFalse(SignedIn.shows(devices, app.getString(R.string.banner_danger_title)))
        // The access token from the return URL's query is stored, whether or not the offer granted
        // anything.
        assertEquals("acc-2", Utils.getPrefString(app, "iphiAccessToken"))
    }

    /** Taps the row of [list] that shows [name]. */
    private fun tap(screen: FragmentActivity, list: Int, name: String) {
        val rows = screen.findViewById<RecyclerView>(list)
        // Once the name shows, the rows are matched on their title view; first throws if no
        // laid-out row carries exactly that name.
        SignedIn.until("$name listed") { SignedIn.shows(screen, name) }
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { (it as ViewGroup).findViewById<TextView>(R.id.title_detailed_item)?.text == name }.performClick()
    }

    private fun webView(screen: FragmentActivity): WebView {
        // The web dialog belongs to the activity's first fragment, so it is looked up in that
        // fragment's child manager and not the activity's.
        val host = screen.supportFragmentManager.fragments[0].childFragmentManager
        // Waits for the dialog's view because its binding, read next, only exists once the view is
        // created.
        SignedIn.until("web dialog") { host.findFragmentByTag(WebviewDialogFragment.TAG)?.view != null }
        return (host.findFragmentByTag(WebviewDialogFragment.TAG) as WebviewDialogFragment).binding.webview
    }

    /** The page the web dialog opened. */
    private fun pageOf(screen: FragmentActivity): String = shadowOf(webView(screen)).lastLoadedUrl

    /** Where the page sends the browser (the partner grants at once). */
    private fun redirectOf(page: String): String =
        (URL(page).openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false }.getHeaderField("Location")

    /** The web dialog's browser goes to [url], as WebView reports a navigation to its client. */
    private fun browse(screen: FragmentActivity, url: String) {
        // Calls the client as a main-frame redirect, the way WebView reports a server redirect;
        // the boolean result is not used, since the tests only check what the app does next.
        val web = webView(screen)
        web.webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
    }

    /**
     * Uses the app's own stored access token, so it reads the integrations of whoever is signed
     * in; first throws if the partner is not listed.
     */
    private fun partner(name: String): JsonObject = ServerCalls.json("integration/", Utils.getPrefString(app, "oauth.accesstoken"))
        .asJsonArray.map { it.asJsonObject }.first { it["partner"].asString == name }

    private fun garmin() = partner("garmin")

    /** Asks Aurora for the user's free offer, as the app does. */
    private fun aurora(userId: Int) = ServerCalls.postJson("aurora/api/app/activate-free-purchase", "iph", "user_id" to userId, "os" to "android")
}
