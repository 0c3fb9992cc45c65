/*
 * Covers the store: the store tab's top lists, the all-packs and all-topos lists with their
 * search, an author's packs, a pack's topo list, and links that open the route and pack screens.
 * Shop holds the shared steps: storeTab signs a seed user in and opens Main on the store tab,
 * follow starts whatever screen the app asked for last, titles and row wait for rows and scroll
 * each into view before reading it, and offer reads whether a row shows a price or "See". paid
 * sets billing's active entitlements. Which rows show "See" depends on the seeded account that is
 * signed in.
 */
package com.evvatia.w

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import android.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evvatia.w.route.data.TopoPack
import com.evvatia.w.route.ui.RouteDetailActivity
import com.evvatia.w.route.ui.topo_pack.AuthorPackListActivity
import com.evvatia.w.route.ui.topopro.list.PackToposListActivity
import com.evvatia.w.store.allpacks.AllPacksActivity
import com.evvatia.w.store.alltopos.AllToposActivity
import com.evvatia.w.store.italianmaps.ItalianMapsStoreActivity
import com.evvatia.w.store.premium.PremiumStoreComposeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.revenuecat.purchases.Purchases
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Helpers of the store tests: the store tab, list rows, the next screen, the billing stand-in set paid. */
internal object Shop {
    /**
     * A getter, so each use asks ApplicationProvider for the current application.
     */
    val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Signed-in MainActivity on its store tab. */
    fun storeTab(email: String): MainActivity {
        SignedIn.user(email)
        return SignedIn.start(MainActivity::class.java).apply {
            // Setting selectedItemId acts like a tap on the tab, so the store content is shown.
            findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_store
        }
    }

    /** Starts the screen the app asked for last. */
    @Suppress("UNCHECKED_CAST")
    fun follow(): Activity = SignedIn.nextStarted().let { SignedIn.start(Class.forName(it.component!!.className) as Class<Activity>, it) }

    /** The route or topo screen as the store and lists open it, after the app's start (which loads the store's products). */
    fun route(email: String, id: Int, topo: Boolean): RouteDetailActivity {
        storeTab(email)
        // DETAILED_ID picks the route and USE_PROTOPO asks for its topo view, the same extras a
        // store row sends.
        return SignedIn.start(RouteDetailActivity::class.java, Intent(app, RouteDetailActivity::class.java)
            .putExtra(RouteDetailActivity.DETAILED_ID, id).putExtra(RouteDetailActivity.USE_PROTOPO, topo))
    }

    private fun at(rv: RecyclerView, i: Int): View {
        // A row off screen has no view holder; scrolling and then running the looper lays it out
        // so its view exists.
        rv.scrollToPosition(i)
        SignedIn.until("row $i") { rv.findViewHolderForAdapterPosition(i) != null }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Detail rows hold title_detailed_item and header rows hold headerTitle; a row with neither
     * throws when its text is read.
     */
    private fun title(row: View) = (row.findViewById<TextView>(R.id.title_detailed_item) ?: row.findViewById(R.id.headerTitle)).text.toString()

    /** The titles of [rv]'s rows, once it holds [count] of them. */
    fun titles(rv: RecyclerView, count: Int): List<String> {
        // Waits until the adapter holds exactly [count] rows; a list that settles on another
        // number fails once the wait times out.
        SignedIn.until("$count rows") { rv.adapter?.itemCount == count }
        // Each row is scrolled to in turn, so a list longer than the screen still yields every
        // title.
        return (0 until count).map { title(at(rv, it)) }
    }

    /** The row of [rv] titled [title], scrolled into view. */
    fun row(rv: RecyclerView, title: String): View = (0 until rv.adapter!!.itemCount).asSequence().map { at(rv, it) }.first { title(it) == title }

    /** What a store row offers: its price, or "See" once owned. */
    fun offer(row: View): String = listOf(R.id.itemPurchaseTxt, R.id.itemSeeTxt).map { row.findViewById<TextView>(it) }
        .single { it.visibility == View.VISIBLE }.text.toString()

    /**
     * A view that isn't VISIBLE hides its whole subtree, so texts inside gone or invisible parents
     * are skipped.
     */
    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /** The billing stand-in answers paid for [entitlements] (only test code can do this); none: unpaid again. */
    fun paid(vararg entitlements: String) {
        // With no entitlements and billing never configured there is nothing to undo, so it
        // returns without waiting.
        if (entitlements.isEmpty() && !Purchases.isConfigured) return
        // Otherwise the shared billing instance can be reached only once it is configured.
        SignedIn.until("billing configured") { Purchases.isConfigured }
        // clear before addAll replaces the set, so entitlements from an earlier call don't carry
        // over.
        Purchases.sharedInstance.activeEntitlementIds.apply { clear(); addAll(entitlements) }
    }
}

/** Jobs: store tab, all packs, all topos, author packs, pack topo list. Alice owns topo 1, so pack 2 (topo 1 alone); Bob owns nothing. */
@RunWith(RobolectricTestRunner::class)
class StoreTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    @Test
    fun storeTabListsTopPacksAndToposWithWhatTheUserOwnsAndOpensEachScreen() {
        val main = Shop.storeTab("alice@example.com")
        val topos = main.findViewById<RecyclerView>(R.id.store_top_topos_recyclerview)
        // Waiting for all three rows ensures both owned and unowned topos are loaded before one is
        // looked up.
        Shop.titles(topos, 3)
        assertEquals("See", Shop.offer(Shop.row(topos, "Goûter route")))
        // An unowned row shows its price label, here "--€", rather than See.
        assertEquals("--€", Shop.offer(Shop.row(topos, "Hörnli ridge")))
        val packs = main.findViewById<RecyclerView>(R.id.store_top_packs_recyclerview)
        Shop.titles(packs, 2)
        assertEquals("See", Shop.offer(Shop.row(packs, "Mont Blanc essentials")))
        assertEquals("--€", Shop.offer(Shop.row(packs, "Classic 4000ers")))
        assertEquals("Store", main.findViewById<TextView>(R.id.txtTitle).text.toString())

        Shop.row(topos, "Hörnli ridge").performClick()
        SignedIn.nextStarted().let {
            assertEquals(RouteDetailActivity::class.java.name, it.component?.className)
            // A topo row opens RouteDetailActivity with its id, 2, and with the topo view flag
            // set.
            assertEquals(2, it.getIntExtra(RouteDetailActivity.DETAILED_ID, 0))
            assertTrue(it.getBooleanExtra(RouteDetailActivity.USE_PROTOPO, false))
        }
        Shop.row(packs, "Classic 4000ers").performClick()
        @Suppress("DEPRECATION")
        assertEquals(1, SignedIn.nextStarted().getParcelableExtra<TopoPack>(PackToposListActivity.PACK)?.id)
        // nextStarted takes one start per click, so a card that starts nothing, or starts another
        // screen, fails its own check.
        for ((view, screen) in listOf(R.id.store_see_all_packs to AllPacksActivity::class, R.id.store_see_all_topos to AllToposActivity::class,
                R.id.store_premium_card to PremiumStoreComposeActivity::class, R.id.store_italian_maps_card to ItalianMapsStoreActivity::class)) {
            main.findViewById<View>(view).performClick()
            assertEquals(screen.java.name, SignedIn.nextStarted().component?.className)
        }
    }

    @Test
    fun allPacksAreSortedSearchableByNameOrAuthorAndOpenTheirTopos() {
        Shop.storeTab("bob@example.com").findViewById<View>(R.id.store_see_all_packs).performClick()
        val screen = Shop.follow()
        val list = screen.findViewById<RecyclerView>(R.id.allpacks_recyclerview)
        // The titles come back in the order the screen shows them.
        assertEquals(listOf("Classic 4000ers", "Mont Blanc essentials"), Shop.titles(list, 2))
        val search = screen.findViewById<SearchView>(R.id.all_packs_searchview)
        // The query matches the author as well, and both packs share one, so both stay listed.
        search.setQuery("rossi", false)
        assertEquals(2, Shop.titles(list, 2).size)
        search.setQuery("blanc", false)
        // A name query narrows the list to the one pack.
        Shop.titles(list, 1)
        val found = Shop.row(list, "Mont Blanc essentials")
        assertEquals("--€", Shop.offer(found))
        found.performClick()
        SignedIn.nextStarted().let {
            @Suppress("DEPRECATION")
            assertEquals(2, it.getParcelableExtra<TopoPack>(PackToposListActivity.PACK)?.id)
            // The topo list also receives the author's name, which it can show without loading it.
            assertEquals("Carol Rossi", it.getStringExtra(PackToposListActivity.AUTHOR_NAME))
        }
    }

    @Test
    fun allToposAreGroupedBySummitSearchableAndOpenTheTopo() {
        Shop.storeTab("alice@example.com").findViewById<View>(R.id.store_see_all_topos).performClick()
        val list = Shop.follow().findViewById<RecyclerView>(R.id.all_topos_recyclerview)
        // Summit header rows and their topo rows come in one list, which is why title also reads
        // headerTitle.
        assertEquals(listOf("Matterhorn", "Hörnli ridge", "Mont Blanc", "Goûter route", "Piz Bernina", "Biancograt"), Shop.titles(list, 6))
        assertEquals("See", Shop.offer(Shop.row(list, "Goûter route")))
        assertEquals("--€", Shop.offer(Shop.row(list, "Biancograt")))
        (list.rootView.findViewById<SearchView>(R.id.all_topos_searchview)).setQuery("bernina", false)
        // Two rows remain: the matching summit's header and its one topo.
        Shop.titles(list, 2)
        Shop.row(list, "Biancograt").performClick()
        // The topo row opens route 3.
        assertEquals(3, SignedIn.nextStarted().getIntExtra(RouteDetailActivity.DETAILED_ID, 0))
    }

    @Test
    fun aToposAuthorListsTheirPacksFromTheTopoScreen() {
        val topo = Shop.route("bob@example.com", 2, true)
        // The author's name appears inside layout_source_internal once the topo has loaded, and
        // that same view is what the test clicks.
        SignedIn.until("author shown") { Shop.texts(topo.findViewById(R.id.layout_source_internal)).contains("Carol Rossi") }
        topo.findViewById<View>(R.id.layout_source_internal).performClick()
        val author = Shop.follow() as AuthorPackListActivity
        val packs = author.findViewById<RecyclerView>(R.id.packs_recyclerview)
        assertEquals(listOf("Classic 4000ers", "Mont Blanc essentials"), Shop.titles(packs, 2))
        // The action bar title is set only some time after the screen starts, so the test waits
        // for it.
        SignedIn.until("author name as title") { author.supportActionBar?.title == "Carol Rossi" }
        val pack = Shop.row(packs, "Classic 4000ers")
        assertEquals("--€", Shop.offer(pack))
        pack.performClick()
        assertEquals("Carol Rossi", SignedIn.nextStarted().getStringExtra(PackToposListActivity.AUTHOR_NAME))
    }

    @Test
    fun aPackListsItsToposAndOffersToBuyItOnlyWhenNotOwned() {
        Shop.storeTab("bob@example.com")
        // Opened with PACK_ID alone, so the screen has to load the pack itself.
        val pack = SignedIn.start(PackToposListActivity::class.java, Intent(Shop.app, PackToposListActivity::class.java).putExtra(PackToposListActivity.PACK_ID, 1))
        val topos = pack.findViewById<RecyclerView>(R.id.topos_recyclerview)
        SignedIn.until("3 topo cards") { topos.adapter?.itemCount == 3 }
        assertEquals("Classic 4000ers", pack.findViewById<TextView>(R.id.packNameTxt).text.toString())
        // The unowned pack shows its buy button.
        assertTrue(pack.findViewById<View>(R.id.buy_pack_btn).isShown)
        // A purchase made elsewhere reloads a pack opened by its id alone.
        pack.purchaseRefresher.refresh()
        // After the refresh the screen must hold its three topos again and stay open.
        SignedIn.until("reloaded") { topos.adapter?.itemCount == 3 && !pack.isFinishing }
        // Position 1 is the second topo card, which opens route 2 in topo view.
        topos.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        SignedIn.nextStarted().let {
            assertEquals(2, it.getIntExtra(RouteDetailActivity.DETAILED_ID, 0))
            assertTrue(it.getBooleanExtra(RouteDetailActivity.USE_PROTOPO, false))
        }

        // Signing in again writes the second account's session over the first in preferences.
        Shop.storeTab("alice@example.com")
        val owned = SignedIn.start(PackToposListActivity::class.java, Intent(Shop.app, PackToposListActivity::class.java).putExtra(PackToposListActivity.PACK_ID, 2))
        SignedIn.until("pack loaded") { owned.findViewById<TextView>(R.id.packNameTxt).text == "Mont Blanc essentials" }
        // An owned pack keeps its buy button hidden.
        assertFalse(owned.findViewById<View>(R.id.buy_pack_btn).isShown)
    }

    @Test
    fun linksWhoseLastSegmentIsNoIdOpenTheRouteAndThePackScreens() {
        Shop.storeTab("bob@example.com")
        // The link ends in a word rather than a number; the route id comes only from the
        // DETAILED_ID extra.
        val route = SignedIn.start(RouteDetailActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://sharehost.example/route/hornli"), Shop.app, RouteDetailActivity::class.java)
            .putExtra(RouteDetailActivity.DETAILED_ID, 3))
        SignedIn.until("the route") { SignedIn.shows(route, "Hörnli ridge") }
        val pack = SignedIn.start(PackToposListActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://sharehost.example/topo-pack/classic"), Shop.app, PackToposListActivity::class.java))
        // A pack link with no numeric id and no extra must still leave the screen open after
        // setup.
        assertFalse(pack.isFinishing)
    }
}
