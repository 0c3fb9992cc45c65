/*
 * Drives the main activity under Robolectric against the shared test server and checks its bottom
 * tabs, its add sheet, its toolbar actions, its start-up server calls and its deep-link routing.
 * Small extension helpers read state straight off the activity: the selected tab, which tagged
 * fragment is visible, what text a view tree shows and which toolbar item has an id. Each test
 * signs a user in through SignedIn first, then starts activities and reads the intents they launch
 * with SignedIn.nextStarted. Asynchronous results are awaited with SignedIn.until, and settle
 * gives a fixed pause where there is no condition to wait for.
 */
package com.evvatia.w

import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.evvatia.w.activities.OutingDetailActivity
import com.evvatia.w.activities.SplashActivity
import com.evvatia.w.activities.outings.AddOutingActivity
import com.evvatia.w.activities.search.SearchListActivity
import com.evvatia.w.addmenu.AddMenuBottomSheetFragment
import com.evvatia.w.feed.ui.FeedFragment
import com.evvatia.w.filter.FiltersTagActivity
import com.evvatia.w.map.presentation.mainmap.MainMapFragment
import com.evvatia.w.notification.NotificationsListActivity
import com.evvatia.w.repository.user.DynamicLinks
import com.evvatia.w.route.ui.RouteDetailActivity
import com.evvatia.w.route.ui.topopro.list.PackToposListActivity
import com.evvatia.w.store.allpacks.AllPacksActivity
import com.evvatia.w.store.alltopos.AllToposActivity
import com.evvatia.w.store.premium.PremiumStoreComposeActivity
import com.evvatia.w.store.premium.data.PremiumStoreComposeCarousselSlide
import com.evvatia.w.store.root.StoreFragment
import com.evvatia.w.summit.ui.SummitDetailActivity
import com.evvatia.w.user.ui.UserProfileActivity
import com.evvatia.w.user.ui.UserProfileFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 6: the main shell (MainActivity): tabs, add menu, toolbar menu, start-up calls, deep links. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    companion object {
        /**
         * Reads TestServer.server once before any test of the class so that its initialisation
         * runs first; the value itself is not used.
         */
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    /**
     * Typed as EvvatiaApplication so the start-up test can reach revenueCatRepository directly.
     */
    private val app = ApplicationProvider.getApplicationContext<EvvatiaApplication>()
    /**
     * The default shared preferences hold the access token, the start-up data the tests clear and
     * check, and the logged-in flag.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * Setting selectedItemId behaves like tapping the item, so the activity swaps its fragments
     * through its usual selection path.
     */
    private fun MainActivity.tab(id: Int) { findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = id }

    /**
     * Returns null both when no fragment has the tag and when it is added but hidden, so casting
     * the result fails the test unless that tab's screen is the one in front.
     */
    private fun MainActivity.shown(tag: String): Fragment? = supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.isVisible }

    /**
     * Collects the text of every visible TextView in the tree, depth first. A view that is not
     * VISIBLE hides its whole subtree, so text under a hidden or gone parent is never matched.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /**
     * A substring match over all visible texts; requireView throws if the fragment has no view
     * yet.
     */
    private fun Fragment.shows(text: String) = texts(requireView()).any { it.contains(text) }

    /** A tab's screen covers the tabs opened before it, which stay added under it. */
    private fun Fragment.opaque() = requireView().background?.opacity == PixelFormat.OPAQUE

    /**
     * findItem returns null for an unknown id, and the tests click the item's action view, so a
     * missing item or action view fails with a null pointer.
     */
    private fun MainActivity.action(id: Int) = findViewById<Toolbar>(R.id.toolbar_main).menu.findItem(id)

    /**
     * Reads language_order as the server holds it, using the stored access token; the value's
     * string form, such as ["en"], is what the tests compare.
     */
    private fun serverLanguages(id: Int) = ServerCalls.user(id, prefs.getString("oauth.accesstoken", "")!!)["language_order"].toString()

    /**
     * Posts language_order straight to the profile endpoint so the server starts from a value the
     * app is expected to overwrite, or to leave alone.
     */
    private fun setServerLanguage(language: String) =
        ServerCalls.call("POST", "profile/", prefs.getString("oauth.accesstoken", ""), "language_order" to language)

    /**
     * Computes a deadline and gives SignedIn.until a condition that turns true only once the clock
     * passes it, so the call waits about millis, 500 ms by default.
     */
    private fun settle(millis: Long = 500) {
        val end = System.currentTimeMillis() + millis
        SignedIn.until("settled") { System.currentTimeMillis() > end }
    }

    @Test
    fun signedInStartLandsOnTheFeedAndEachTabShowsItsFragmentWithServerData() {
        SignedIn.user()
        // The intent the splash screen launches is taken from nextStarted and used to start the
        // main activity, so main runs with whatever the splash path puts on it.
        SignedIn.start(SplashActivity::class.java)
        val main = SignedIn.start(MainActivity::class.java, SignedIn.nextStarted())
        // A signed-in start lands on the home tab.
        assertEquals(R.id.navigation_home, main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId)
        val feed = main.shown("feedFragment") as FeedFragment
        // The feed fills in from the server asynchronously, so the test waits for a followed
        // user's name rather than checking at once.
        SignedIn.until("the feed's outings of followed users") { feed.shows("Carol Rossi") }

        main.tab(R.id.navigation_map)
        val map = main.shown("mapFragment") as MainMapFragment
        // Checks the map through its view model's poisToDisplay, not the rendered map; a null or
        // empty value keeps the wait going.
        SignedIn.until("the server's points of interest on the map") { map.mainMapViewModel.poisToDisplay.value?.isNotEmpty() == true }
        assertEquals(main.getString(R.string.map_tabbar), main.findViewById<TextView>(R.id.txtTitle).text)

        main.tab(R.id.navigation_store)
        val store = main.shown("storeFragment") as StoreFragment
        SignedIn.until("the server's packs in the store") { store.shows("Classic 4000ers") }
        // The map stays added under the store; opaque checks that the store's background hides it
        // instead of the map being removed.
        assertTrue("the store covers the map", map.isAdded && store.opaque())

        main.tab(R.id.navigation_profile)
        val profile = main.shown("profileFragment") as UserProfileFragment
        SignedIn.until("the signed-in user's profile") { profile.shows("Alice Martin") }
        assertTrue("the profile covers the store", store.isAdded && profile.opaque())

        // Going back to home shows the feed again, while the other three fragments stay added but
        // hidden.
        main.tab(R.id.navigation_home)
        assertTrue(feed.isVisible)
        assertTrue(listOf(map, store, profile).none { it.isVisible })
    }

    @Test
    fun toolbarActionsOpenTheirScreensPerTab() {
        SignedIn.user()
        val main = SignedIn.start(MainActivity::class.java)
        // On the home tab the search and notification actions each launch their list screen.
        main.action(R.id.actionSearch).actionView!!.performClick()
        assertEquals(SearchListActivity::class.java.name, SignedIn.nextStarted().component?.className)
        main.action(R.id.actionNotification).actionView!!.performClick()
        assertEquals(NotificationsListActivity::class.java.name, SignedIn.nextStarted().component?.className)

        main.tab(R.id.navigation_map)
        // No event signals that the toolbar menu has been rebuilt for the map tab, so a fixed
        // pause comes before the visibility checks.
        settle()
        // The map tab hides search and notifications and shows the filter action instead.
        assertFalse(main.action(R.id.actionSearch).isVisible || main.action(R.id.actionNotification).isVisible)
        main.action(R.id.actionFilterMap).actionView!!.performClick()
        assertEquals(FiltersTagActivity::class.java.name, SignedIn.nextStarted().component?.className)
    }

    @Test
    fun addTabOpensTheAddMenuAndItsItemsOpenTheirScreensForAnUnpaidUser() {
        SignedIn.user()
        val main = SignedIn.start(MainActivity::class.java)
        // Selects the add tab anew for every item, so each click starts from a freshly shown
        // sheet, and returns the intent that click launched.
        fun item(id: Int): Intent {
            main.tab(R.id.navigation_add)
            settle(100)
            // The sheet is held in the child fragment manager of one of main's fragments, not in
            // main's own, so every top-level fragment's children are searched; firstNotNullOf
            // throws if none holds it.
            val sheet = main.supportFragmentManager.fragments.firstNotNullOf {
                it.childFragmentManager.findFragmentByTag(AddMenuBottomSheetFragment.TAG) as AddMenuBottomSheetFragment?
            }
            assertTrue(sheet.dialog!!.isShowing)
            sheet.requireView().findViewById<View>(id).performClick()
            return SignedIn.nextStarted()
        }
        assertEquals(AddOutingActivity::class.java.name, item(R.id.add_menu_item_outing).component?.className)
        // Import hands off to the system document picker, not to an app screen.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, item(R.id.add_menu_item_import).action)
        // For an unpaid user, tracking and drawing a track both open the premium store at the
        // tracker slide; the -1 default makes a missing extra fail the comparison.
        for (gated in listOf(R.id.add_menu_item_tracking, R.id.add_menu_item_draw_track)) {
            val store = item(gated)
            assertEquals(PremiumStoreComposeActivity::class.java.name, store.component?.className)
            assertEquals(PremiumStoreComposeCarousselSlide.tracker.ordinal, store.getIntExtra(PremiumStoreComposeActivity.EXTRA_CAROUSEL_FIRST_SLIDE, -1))
        }
        // The add tab opens a sheet, not a tab screen, so the feed is still the fragment in front.
        assertTrue(main.shown("feedFragment") is FeedFragment)
    }

    @Test
    fun startUpCallsReachTheServerAndTheLanguageIsSentOncePerLogin() {
        val id = SignedIn.user()
        // The server starts with "de" so that the app's own language being sent can be seen.
        setServerLanguage("de")
        val fetched = listOf("definitions", "summitdefinitions", "band_prefs", "activities_grade_prefs", "user_uuid")
        // Removes every key the start-up calls write and clears the products, so the wait below
        // can only pass once fresh calls have stored them; commit writes before main starts.
        prefs.edit().apply { fetched.forEach { remove(it) } }.commit()
        app.revenueCatRepository.products = null
        SignedIn.start(MainActivity::class.java)
        SignedIn.until("definitions, grades, user and products fetched") {
            fetched.all { prefs.contains(it) } && app.revenueCatRepository.products != null
        }
        // The uuid stored is the one the seeded server returns for this user.
        assertEquals("0f5f1c9e-6a51-4d1b-9c7e-1a2b3c4d5e01", prefs.getString("user_uuid", null))
        // The first start after login replaces the server's "de" and clears user-just-logged-in;
        // the true default makes a missing key fail as well.
        SignedIn.until("the language sent") { serverLanguages(id) == """["en"]""" }
        assertFalse(prefs.getBoolean("user-just-logged-in", true))

        // With the flag cleared, a second start must not send the language. Nothing signals that,
        // so after a 1.5 s pause the server still has to hold ["de"].
        setServerLanguage("de")
        SignedIn.start(MainActivity::class.java)
        settle(1500)
        assertEquals("""["de"]""", serverLanguages(id))
    }

    @Test
    fun deepLinksRouteToTheirScreens() {
        SignedIn.user()
        val host = "https://sharehost.example/en"
        // Each case maps a link to the activity it must open, the extra key to check (or null for
        // none) and that extra's value.
        val cases = listOf(
            "$host/share/?id=5" to Triple(OutingDetailActivity::class.java, "outing_id", 5),
            "$host/outing/5" to Triple(OutingDetailActivity::class.java, "outing_id", 5),
            "$host/route/3?protopo=true" to Triple(RouteDetailActivity::class.java, RouteDetailActivity.USE_PROTOPO, true),
            "$host/route/3" to Triple(RouteDetailActivity::class.java, RouteDetailActivity.USE_PROTOPO, false),
            "$host/summit/12" to Triple(SummitDetailActivity::class.java, SummitDetailActivity.SUMMIT_ID, 12),
            "$host/protopo/4" to Triple(RouteDetailActivity::class.java, RouteDetailActivity.DETAILED_ID, 4),
            "$host/profil/2" to Triple(UserProfileActivity::class.java, "user_id", 2),
            "$host/premium" to Triple(PremiumStoreComposeActivity::class.java, null, null),
            "$host/topo-packs" to Triple(AllPacksActivity::class.java, null, null),
            "$host/topos" to Triple(AllToposActivity::class.java, null, null),
            "$host/topo-pack/1" to Triple(PackToposListActivity::class.java, PackToposListActivity.PACK_ID, 1),
        )
        // Each link is set as the pending dynamic link before main starts, and must be cleared
        // afterwards so the next start does not route it again.
        for ((link, target) in cases) {
            DynamicLinks.firebaseDynamicLink = Uri.parse(link)
            SignedIn.start(MainActivity::class.java)
            val next = SignedIn.nextStarted()
            // The link is the assertion message, so a failure names its case.
            assertEquals(link, target.first.name, next.component?.className)
            // The extra has to be present: for route/3 the value is false, and a missing extra
            // would read as null rather than false.
            target.second?.let { assertEquals(link, target.third, next.extras?.get(it)) }
            assertNull(link, DynamicLinks.firebaseDynamicLink)
        }
        // The store link opens no activity; instead it switches main to the store tab.
        DynamicLinks.firebaseDynamicLink = Uri.parse("$host/store")
        val main = SignedIn.start(MainActivity::class.java)
        assertTrue(main.shown("storeFragment") is StoreFragment)
        assertEquals(R.id.navigation_store, main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId)

        // Iphigénie offer: its feature flag is off by default, so nothing opens and the link is used up.
        DynamicLinks.firebaseDynamicLink = Uri.parse("$host/iphi-offer")
        // Nothing is launched here, so settle gives main time to handle the link before the
        // checks.
        SignedIn.start(MainActivity::class.java)
        settle()
        assertNull(DynamicLinks.firebaseDynamicLink)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
