/*
 * Exercises the route and topo detail screens and the topo and pack purchase flows against the
 * local server, using Shop to open screens and Backend to read server state directly. Every
 * purchase here ends cancelled, so the tests check that the purchase screen stays open with
 * RESULT_CANCELED, the user's server-side purchase list stays empty, and the item stays for sale.
 * loaded waits for the "Outings" tab as the sign that a route screen has finished loading, and
 * later steps rely on that wait. Premium features reached from an unpaid topo open the premium
 * store on a matching carousel slide.
 */
package com.evvatia.w

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evvatia.w.purchase.ui.PackPurchaseActivity
import com.evvatia.w.purchase.ui.TopoPurchaseActivity
import com.evvatia.w.route.ui.RouteDetailActivity
import com.evvatia.w.route.ui.topopro.list.PackToposListActivity
import com.evvatia.w.store.premium.PremiumStoreComposeActivity
import com.evvatia.w.store.premium.data.PremiumStoreComposeCarousselSlide
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs: route and topo detail, buy a topo, buy a pack. The billing stand-in answers unpaid: a purchase ends cancelled. */
@RunWith(RobolectricTestRunner::class)
class TopoPurchaseTest {
    /**
     * Starting TestServer here runs its lazy setup before any test in the class touches the
     * network.
     */
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    @After fun unpaid() = Shop.paid()

    /**
     * Lists the tab labels in order, so assertions check both which tabs exist and their order.
     */
    private fun RouteDetailActivity.tabs() = findViewById<TabLayout>(R.id.tabs).let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }

    /**
     * apply returns the same activity, so the wait chains straight onto Shop.route calls.
     */
    private fun RouteDetailActivity.loaded() = apply { SignedIn.until("topo shown") { tabs().contains("Outings") } }

    /**
     * Counts the purchases the server holds for the user; the second element of Backend.call's
     * result is the JSON body, read here as an array.
     */
    private fun purchases(email: String) = Backend.call(email, "GET", "purchase/").second.asJsonArray.size()

    @Test
    fun aLockedTopoOpensItsPurchaseWhichEndsCancelledAndLeavesItLocked() {
        // Topo 2, opened by bob, is one he has not bought, so it shows the buy offer.
        val topo = Shop.route("bob@example.com", 2, true).loaded()
        assertEquals(listOf("Key info", "Description", "Photos", "Outings"), topo.tabs())
        val buy = topo.findViewById<TextView>(R.id.route_buy_topo)
        assertTrue(buy.isShown)
        assertEquals("--€", buy.text.toString())
        assertTrue(Shop.texts(topo.window.decorView).contains("Buy this topo for --€ to see all of its content"))

        buy.performClick()
        // The cast fails with ClassCastException if the click opened any other screen.
        val purchase = Shop.follow() as TopoPurchaseActivity
        assertEquals(listOf("Hörnli ridge", "Carol Rossi", "Mountaineering"), listOf(R.id.topo_name, R.id.topo_author, R.id.topo_activity)
            .map { purchase.findViewById<TextView>(it).text.toString() })
        purchase.findViewById<View>(R.id.purchase_topo_button).performClick()
        // The cancelled purchase is reported asynchronously, so the wait holds until its message
        // shows.
        SignedIn.until("cancel shown") { SignedIn.shows(purchase, "The subscription could not be completed") }
        // A cancelled purchase leaves the screen open with RESULT_CANCELED, and the server records
        // neither a purchase nor topo 2 as purchased.
        assertFalse(purchase.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(purchase).resultCode)
        assertEquals(0, purchases("bob@example.com"))
        assertFalse(Backend.get("bob@example.com", "topov2/2/")["purchased"].asBoolean)
    }

    @Test
    fun anOwnedTopoShowsAllItsContentWithoutOffer() {
        // Alice owns topo 1, so neither the buy button nor any "Buy this topo" text may appear.
        val topo = Shop.route("alice@example.com", 1, true).loaded()
        assertFalse(topo.findViewById<View>(R.id.route_buy_topo).isShown)
        assertFalse(Shop.texts(topo.window.decorView).any { it.startsWith("Buy this topo") })

        // Turned with its photos then its steps open, the topo shows its steps again.
        val screen = Robolectric.buildActivity(RouteDetailActivity::class.java, topo.intent).setup()
        val pages = screen.get().loaded().findViewById<ViewPager2>(R.id.container)
        // Each page change is followed by idling the main looper so it settles before the next
        // one; the loop ends on page 1.
        for (page in listOf(2, 1)) { pages.currentItem = page; shadowOf(Looper.getMainLooper()).idle() }
        screen.recreate()
        // After recreate, screen.get() returns the new instance, whose steps list must fill again
        // to three items.
        SignedIn.until("the steps again") { screen.get().findViewById<RecyclerView>(R.id.topo_steps)?.adapter?.itemCount == 3 }
    }

    @Test
    fun aRouteLeadsToItsTopoAndTheTopoToItsPack() {
        // Route 3 is a plain route, so it has the same four tabs as a topo but no buy button.
        val route = Shop.route("bob@example.com", 3, false).loaded()
        assertEquals(listOf("Key info", "Description", "Photos", "Outings"), route.tabs())
        assertFalse(route.findViewById<View>(R.id.route_buy_topo).isShown)
        route.findViewById<View>(R.id.route_see_topo_button).performClick()
        val topo = Shop.follow() as RouteDetailActivity
        // The see-topo button of route 3 opens the detail screen for topo 2.
        assertEquals(2, topo.intent.getIntExtra(RouteDetailActivity.DETAILED_ID, 0))
        topo.loaded().findViewById<View>(R.id.topo_see_packs_button).performClick()
        // The topo's see-packs button starts the pack list screen.
        assertEquals(PackToposListActivity::class.java.name, SignedIn.nextStarted().component?.className)
    }

    @Test
    fun premiumFeaturesOfATopoOpenThePremiumStoreOnTheirSlideForAnUnpaidUser() {
        val topo = Shop.route("bob@example.com", 2, true).loaded()
        val offline = topo.findViewById<CompoundButton>(R.id.switchOfflineRoute)
        offline.performClick()
        // Checks on each call that the premium store was started and returns its first slide; -1
        // means the extra was missing.
        fun slide() = SignedIn.nextStarted().also { assertEquals(PremiumStoreComposeActivity::class.java.name, it.component?.className) }
            .getIntExtra(PremiumStoreComposeActivity.EXTRA_CAROUSEL_FIRST_SLIDE, -1)
        assertEquals(PremiumStoreComposeCarousselSlide.offlineMode.ordinal, slide())
        // The switch is turned back off asynchronously after the store opens, so the wait holds
        // until it is unchecked.
        SignedIn.until("switch back off") { !offline.isChecked }
        topo.findViewById<View>(R.id.btnWeather).performClick()
        assertEquals(PremiumStoreComposeCarousselSlide.weather.ordinal, slide())
    }

    @Test
    fun premiumDoesNotUnlockATopoForOfflineUse() {
        val topo = Shop.route("bob@example.com", 2, true).loaded()
        // Premium is granted only after the topo has loaded, and it does not make the topo
        // purchased.
        SignedIn.premium()
        val offline = topo.findViewById<CompoundButton>(R.id.switchOfflineRoute)
        // Each nextStartedActivity call removes one recorded intent, so this drains them all and
        // the final null check sees only what the switch click starts.
        while (shadowOf(Shop.app).nextStartedActivity != null) Unit
        offline.performClick()
        // Instead of opening the store, the switch click is refused with the locked-offline
        // message, the switch stays off and no screen starts.
        SignedIn.until("refused") { SignedIn.shows(topo, topo.getString(R.string.topo_make_offline_locked)) }
        assertFalse(offline.isChecked)
        assertEquals(null, shadowOf(Shop.app).nextStartedActivity)
    }

    @Test
    fun aPackPurchaseEndsCancelledAndThePackStaysForSale() {
        val main = Shop.storeTab("bob@example.com")
        val packs = main.findViewById<RecyclerView>(R.id.store_top_packs_recyclerview)
        Shop.titles(packs, 2)
        Shop.row(packs, "Classic 4000ers").performClick()
        val pack = Shop.follow() as PackToposListActivity
        // The pack's topo list loads asynchronously; its three rows match the "3 topos" the
        // purchase screen shows.
        SignedIn.until("pack topos") { pack.findViewById<RecyclerView>(R.id.topos_recyclerview).adapter?.itemCount == 3 }
        pack.findViewById<View>(R.id.buy_pack_btn).performClick()
        val purchase = Shop.follow() as PackPurchaseActivity
        assertEquals(listOf("Classic 4000ers", "Carol Rossi", "3 topos"), listOf(R.id.pack_name, R.id.pack_author, R.id.includedToposCountTxt)
            .map { purchase.findViewById<TextView>(it).text.toString() })
        purchase.findViewById<View>(R.id.purchase_pack_button).performClick()
        SignedIn.until("cancel shown") { SignedIn.shows(purchase, "The subscription could not be completed") }
        assertFalse(purchase.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(purchase).resultCode)
        assertEquals(0, purchases("bob@example.com"))
        // After the cancelled purchase the pack screen still offers its buy button.
        assertTrue(pack.findViewById<View>(R.id.buy_pack_btn).isShown)
    }
}
