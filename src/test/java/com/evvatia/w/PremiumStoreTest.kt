/*
 * Robolectric tests of the premium store and the Italian maps subscription, opened from the store
 * tab through the Shop helpers, with native graphics for the Compose screens. Each purchase
 * attempt is checked to end with nothing bought: the screen stays, no purchase time is stored and
 * the server lists no purchase. Premium states come from SignedIn.premium or Shop.paid with a
 * product id, and Shop.paid() with none is called after every test.
 */
package com.evvatia.w

import androidx.appcompat.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.evvatia.w.store.premium.PremiumStoreComposeActivity
import com.evvatia.w.store.premium.data.PremiumStoreComposeCarousselSlide
import com.evvatia.w.store.premium.notification.NotificationHelper
import com.revenuecat.purchases.Purchases
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Jobs: premium store with its slides, Italian maps subscription. The billing stand-in answers unpaid. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PremiumStoreTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    @get:Rule val compose = createEmptyComposeRule()
    /**
     * A getter, so Shop.app is read on each use.
     */
    private val app get() = Shop.app

    @After fun unpaid() = Shop.paid()

    /**
     * Taps the card and returns what Shop.follow() gives, which tests cast to the screen the card
     * opens.
     */
    private fun open(main: MainActivity, card: Int) = main.findViewById<View>(card).performClick().let { Shop.follow() }

    @Test
    fun premiumStoreShowsItsSlideAndPlansAndASubscriptionEndsCancelled() {
        val store = open(Shop.storeTab("bob@example.com"), R.id.store_premium_card) as PremiumStoreComposeActivity
        compose.onNodeWithText("Evvatia Premium").assertExists()
        // The plan may sit below the fold, so it is scrolled into view before the tap.
        compose.onNodeWithText("3 months").performScrollTo().performClick()
        assertEquals("premium_3months", store.subscriptionViewModel.selectedSku.value)
        compose.onNodeWithText(app.getString(R.string.premium_start_free_trial)).performClick()
        compose.waitForIdle()
        // Neither a closed screen nor a billing success: the trial tap completed no purchase.
        assertFalse(store.isFinishing || store.subscriptionViewModel.billingSuccess.value)
        assertEquals(0L, NotificationHelper(app).getLastSubscriptionPurchaseTime(app))
        // The pair's second is the parsed body; an empty array means the server holds no purchase.
        assertEquals(0, Backend.call("bob@example.com", "GET", "purchase/").second.asJsonArray.size())
    }

    @Test
    fun aPremiumGateOpensTheStoreOnItsOwnSlide() {
        Shop.storeTab("bob@example.com")
        SignedIn.start(PremiumStoreComposeActivity::class.java, Intent(app, PremiumStoreComposeActivity::class.java)
            .putExtra(PremiumStoreComposeActivity.EXTRA_CAROUSEL_FIRST_SLIDE, PremiumStoreComposeCarousselSlide.weather.ordinal))
        compose.onNodeWithText("Weather").assertExists()
        compose.onNodeWithText("Evvatia Premium").assertDoesNotExist()
    }

    @Test
    fun aPremiumUserGetsNoSubscribeButtonAndFindsTheCardLast() {
        val main = Shop.storeTab("bob@example.com")
        SignedIn.premium()
        open(main, R.id.store_premium_card)
        // A premium user still sees the plans but cannot pick one.
        compose.onNodeWithText("3 months").assertIsNotEnabled()
        compose.onNodeWithText(app.getString(R.string.premium_start_free_trial)).assertDoesNotExist()
        val main2 = SignedIn.start(MainActivity::class.java)
        main2.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_store
        val cards = main2.findViewById<ViewGroup>(R.id.store_linear_layout)
        // The card order is polled because the store list fills in after the new screen starts.
        SignedIn.until("premium card last") { cards.getChildAt(cards.childCount - 1).id == R.id.store_premium_card }
    }

    @Test
    fun aRestoreTheBillingServiceCannotDoEndsInItsFailureMessage() {
        val store = open(Shop.storeTab("bob@example.com"), R.id.store_premium_card)
        // The shared billing client is logged out before the tap, the setup this test uses for a
        // restore that cannot succeed.
        Purchases.sharedInstance.logOut()
        compose.onNodeWithText(app.getString(R.string.premium_restore_purchases)).performClick()
        compose.mainClock.advanceTimeBy(5_000) // the failure snackbar, then the alert
        SignedIn.until("failure shown") { ShadowDialog.getShownDialogs().any { it is AlertDialog && it.isShowing } }
        // single fails unless exactly one alert is showing.
        val alert = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().single { it.isShowing }
        assertTrue(Shop.texts(alert.window!!.decorView).contains(app.getString(R.string.restore_failed)))
        // The negative button closes the alert and the store with it.
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        SignedIn.until("store closed") { store.isFinishing }
    }

    @Test
    fun italianMapsSubscriptionEndsCancelledAndASubscriberSeesItSubscribed() {
        val main = Shop.storeTab("bob@example.com")
        val store = open(main, R.id.store_italian_maps_card)
        val button = store.findViewById<TextView>(R.id.italian_map_subscribe_button)
        SignedIn.until("price asked") { button.text == "Subscribe for -- per year" }
        button.performClick()
        // Twenty rounds of idling the main looper with 25 ms sleeps, 500 ms in all, let callbacks
        // from other threads post back and run.
        repeat(20) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(25) }
        assertFalse(store.isFinishing)
        assertTrue(button.isEnabled)
        assertEquals(0, Backend.call("bob@example.com", "GET", "purchase/").second.asJsonArray.size())

        Shop.paid("evvatia_italian_map")
        // A new main screen is built after the paid state is set, then the card is opened again.
        val again = SignedIn.start(MainActivity::class.java).let { open(it.apply {
            findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_store }, R.id.store_italian_maps_card) }
        val subscribed = again.findViewById<TextView>(R.id.italian_map_subscribe_button)
        // Subscribed means both the label and a disabled button.
        SignedIn.until("subscribed") { subscribed.text == app.getString(R.string.subscribed) && !subscribed.isEnabled }
    }
}
