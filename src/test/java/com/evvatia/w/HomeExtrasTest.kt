/*
 * Tests what surrounds the main screen: onboarding overlays drawn in Compose, the add menu's
 * premium marks, the in-app message click handler, and feature flags read from remote config
 * defaults. openAddMenu taps the add tab and finds the bottom sheet in the first fragment's child
 * manager after running pending transactions. premiumMarks turns the sheet into five booleans.
 * startedPremiumStore drains the started activities while looking for the store.
 */
package com.evvatia.w

import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.evvatia.w.activities.outings.AddOutingActivity
import com.evvatia.w.addmenu.AddMenuBottomSheetFragment
import com.evvatia.w.firebase.FeatureFlagManager
import com.evvatia.w.store.premium.PremiumStoreComposeActivity
import com.evvatia.w.user.ui.devices.AccountDevicesActivity
import com.evvatia.w.utils.Utils
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Around the main screen: onboarding overlays, the add menu's items, the in-app message to premium, feature flags. */
@RunWith(RobolectricTestRunner::class)
class HomeExtrasTest {
    companion object {
        /**
         * Reads the shared test server once before any test of this class runs, so its
         * first-access setup happens before any request.
         */
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<EvvatiaApplication>()

    @Test
    fun eachTabsOverlayShowsUntilItIsDismissed() {
        SignedIn.user("dave@example.com")
        val main = SignedIn.start(MainActivity::class.java)
        compose.onNodeWithText(app.getString(R.string.feed_onboarding_title)).assertExists()
        // A finger's tap at the button's place in the window: whatever is drawn above it there takes the touch.
        val button = compose.onNodeWithText(app.getString(R.string.got_it)).fetchSemanticsNode().boundsInWindow.center
        // Tapping the window at the button's place, not clicking the node, checks that nothing
        // drawn above the overlay takes the touch.
        SignedIn.tap(main.window.decorView, button.x, button.y)
        compose.waitForIdle()
        compose.onNodeWithText(app.getString(R.string.feed_onboarding_title)).assertDoesNotExist()
        // The dismissal is saved, so later starts skip the overlay.
        assertTrue(Utils.getPrefBoolean(app, "shownFeedOnboarding"))
        main.findViewById<View>(R.id.navigation_profile).performClick()
        compose.onNodeWithText(app.getString(R.string.profile_onboarding_title)).assertExists()
        main.findViewById<View>(R.id.navigation_home).performClick()
        // Returning to the home tab after the profile overlay: no got it button shows, so the feed
        // overlay stays dismissed.
        compose.onNodeWithText(app.getString(R.string.got_it)).assertDoesNotExist()
        // A new main screen reads the saved flag and shows no feed overlay.
        SignedIn.start(MainActivity::class.java)
        compose.onNodeWithText(app.getString(R.string.feed_onboarding_title)).assertDoesNotExist()
    }

    @Test
    fun addMenuMarksPremiumItemsOnlyForUnpaidUsersAndClosesOnATap() {
        SignedIn.user("dave@example.com")
        val main = SignedIn.start(MainActivity::class.java) as FragmentActivity
        var sheet = openAddMenu(main)
        // Order is tracking, outing, import, drawing, then go premium: for an unpaid user,
        // tracking and drawing are marked, outing and import are not, and go premium shows.
        assertEquals(listOf(true, false, false, true, true), premiumMarks(sheet))
        sheet.requireView().findViewById<View>(R.id.add_menu_item_outing).performClick()
        assertEquals(AddOutingActivity::class.java.name, SignedIn.nextStarted().component?.className)
        // A tap on an item closes the sheet as well as starting its screen.
        SignedIn.until("menu closed") { !sheet.isAdded }

        SignedIn.premium()
        sheet = openAddMenu(main)
        // Once premium, no item is marked and go premium is hidden.
        assertEquals(listOf(false, false, false, false, false), premiumMarks(sheet))
    }

    @Test
    fun anInAppMessageLeadingToPremiumOpensTheStore() {
        SignedIn.user("dave@example.com")
        SignedIn.start(MainActivity::class.java)
        // Reflection reads the Firebase singleton's private listener list; the last entry is taken
        // as the one registered by the main screen just started.
        @Suppress("UNCHECKED_CAST")
        val listener = (FirebaseInAppMessaging::class.java.getDeclaredField("clickListeners").apply { isAccessible = true }
            .get(FirebaseInAppMessaging.getInstance()) as List<FirebaseInAppMessagingClickListener>).last()
        // The first call drains the activities started so far, so the second check sees only what
        // the premium redirection starts.
        listener.messageClicked(InAppMessage(mapOf("redirection" to "store")), Action(null))
        assertFalse(startedPremiumStore())
        listener.messageClicked(InAppMessage(mapOf("redirection" to "premium")), Action(null))
        assertTrue(startedPremiumStore())
    }

    @Test
    fun featureFlagsStartFromTheRemoteConfigDefaultsAndTheAppsSectionFollowsItsFlag() {
        SignedIn.user("dave@example.com")
        SignedIn.start(MainActivity::class.java)
        val config = FirebaseRemoteConfig.getInstance()
        // Waits until the value comes from the defaults, so the flags are compared with applied
        // defaults and not with a state before loading.
        SignedIn.until("defaults loaded") { config.getValue("italian_map_url").source == FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT }
        assertEquals(config.getBoolean("enable_iphi_provider"), FeatureFlagManager.isIphiProviderFeatureFlag())
        assertEquals(config.getBoolean("promote_winter_map"), FeatureFlagManager.isPromoteWinterMapFeatureFlag)
        assertEquals(config.getBoolean("send_revenue_appsflyer"), FeatureFlagManager.shouldLogRevenueToAppsflyer())
        assertEquals(config.getBoolean("use_local_sub_validation_android"), FeatureFlagManager.useLocalSubValidation())
        assertEquals(config.getBoolean("use_email_validation_android"), FeatureFlagManager.useEmailValidation())
        assertEquals(config.getString("italian_map_url"), FeatureFlagManager.getItalianMapUrl())

        val devices = SignedIn.start(AccountDevicesActivity::class.java)
        SignedIn.until("devices listed") { SignedIn.shows(devices, "Suunto") }
        // Under the defaults this test runs with, neither the offer's entry nor the apps section
        // header is listed.
        assertFalse(SignedIn.shows(devices, "Iphig") || SignedIn.shows(devices, app.getString(R.string.device_integration_header_apps)))
    }

    private fun openAddMenu(main: FragmentActivity): DialogFragment {
        main.findViewById<View>(R.id.navigation_add).performClick()
        val host = main.supportFragmentManager.fragments[0].childFragmentManager
        // Without running pending transactions, a sheet shown through a commit might not be found
        // by its tag yet.
        host.executePendingTransactions()
        return host.findFragmentByTag(AddMenuBottomSheetFragment.TAG) as DialogFragment
    }

    /** Whether each item shows its premium mark (tracking, outing, import, drawing), then whether "go premium" shows. */
    private fun premiumMarks(sheet: DialogFragment) = listOf(
        R.id.add_menu_item_tracking, R.id.add_menu_item_outing, R.id.add_menu_item_import, R.id.add_menu_item_draw_track
    ).map { sheet.requireView().findViewById<View>(it).findViewById<View>(R.id.add_menu_item_premium).visibility == View.VISIBLE } +
        (sheet.requireView().findViewById<View>(R.id.add_menu_item_go_premium).visibility == View.VISIBLE)

    /**
     * generateSequence stops at the first null, and any stops at the first match, leaving later
     * starts queued.
     */
    private fun startedPremiumStore() =
        generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == PremiumStoreComposeActivity::class.java.name }
}
