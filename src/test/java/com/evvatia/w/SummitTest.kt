/*
 * Drives the summit detail screen end to end under Robolectric against the local server, reaching
 * it the way a signed-in user would: through the main screen's search. openFromTheSearch walks
 * from the main screen to the search screen to the summit screen, starting each activity from the
 * intent the previous one fired. It then waits until the avalanche button and a temperature are
 * both shown, so later clicks act on a fully loaded screen. The tests pick tabs by their label
 * through tab and check the intent each click fires. The premium entitlement is cleared after
 * every test, so paid state never carries into the next one.
 */
package com.evvatia.w

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.GridLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.evvatia.w.activities.FullScreenSlideshowActivity
import com.evvatia.w.activities.search.SearchListActivity
import com.evvatia.w.route.ui.RouteDetailActivity
import com.evvatia.w.store.premium.PremiumStoreComposeActivity
import com.evvatia.w.store.premium.data.PremiumStoreComposeCarousselSlide
import com.evvatia.w.summit.SummitDetailViewModel
import com.evvatia.w.summit.ui.SummitDetailActivity
import com.evvatia.w.user.ui.UserProfileActivity
import com.google.android.material.tabs.TabLayout
import com.revenuecat.purchases.Purchases
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job: summit detail (description, routes and topos, photos; weather behind the premium overlay; avalanche; links). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1500dp")
class SummitTest {
    /**
     * Reading TestServer.server before any test runs its lazy start, which also sets the server
     * property the app reads; it has to happen before the app first uses Retrofit.
     */
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    private val app = ApplicationProvider.getApplicationContext<EvvatiaApplication>()

    /** The summit found through the feed's search, as a signed-in user opens it. */
    private fun openFromTheSearch(name: String): SummitDetailActivity {
        // Under Robolectric a startActivity call only records the intent, so each following screen
        // is started explicitly from the intent SignedIn.nextStarted returns.
        val main = SignedIn.start(MainActivity::class.java)
        // The search entry point is the action view of the toolbar's search item, so the click
        // goes to that view and not to the menu item.
        main.findViewById<Toolbar>(R.id.toolbar_main).menu.findItem(R.id.actionSearch).actionView!!.performClick()
        val search = SignedIn.start(SearchListActivity::class.java, SignedIn.nextStarted())
        // Setting the text does not search by itself; the IME search action submits it.
        search.findViewById<EditText>(R.id.search_edittext).apply { setText(name) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The results list fills asynchronously, so the wait holds until its "Points of interest"
        // section is shown.
        SignedIn.until("$name found") { SignedIn.shows(search, "Points of interest") }
        // first throws NoSuchElementException when no result row shows the name, which fails the
        // test at this step.
        search.findViewById<RecyclerView>(R.id.fragment_search_recycler_view).rows().first { it.shows(name) }.performClick()
        // A "°" on screen is taken as the weather having arrived; together with the visible
        // avalanche button it marks the summit as loaded.
        return SignedIn.start(SummitDetailActivity::class.java, SignedIn.nextStarted()).also { summit ->
            SignedIn.until("$name's weather and avalanche") { summit.findViewById<View>(R.id.btnAvalanche).visibility == View.VISIBLE && SignedIn.shows(summit, "°") }
        }
    }

    /**
     * Returns null when no tab carries that label, so callers either fail fast with !! or count
     * tabs directly.
     */
    private fun tab(screen: SummitDetailActivity, name: String) = screen.findViewById<TabLayout>(R.id.tabs).let { tabs ->
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.firstOrNull { it.text == name }
    }

    @Test
    fun aSummitFromTheSearchShowsItsRoutesAndToposAndOpensThem() {
        SignedIn.user()
        val summit = openFromTheSearch("Matterhorn")
        assertTrue(SignedIn.shows(summit, "Iconic rock pyramid on the Swiss-Italian border.") && SignedIn.shows(summit, "Carol Rossi"))
        tab(summit, "Routes")!!.select()
        lateinit var routes: List<View>
        // The routes list loads asynchronously; the wait keeps the rows mentioning "Hörnli ridge"
        // in routes and holds until there are exactly two of them.
        SignedIn.until("the routes tab") { summit.findViewById<RecyclerView>(R.id.recyclerRoutes)?.rows().orEmpty().filter { it.shows("Hörnli ridge") }.also { routes = it }.size == 2 }
        routes.first().performClick() // the topo comes first
        // The defaults are chosen so that a missing extra fails: 0 and false here, where 2 and
        // true are expected, and true in the next check, where false is expected.
        SignedIn.nextStarted().let { assertEquals(listOf(2, true), listOf(it.getIntExtra(RouteDetailActivity.DETAILED_ID, 0), it.getBooleanExtra(RouteDetailActivity.USE_PROTOPO, false))) }
        routes.last().performClick()
        SignedIn.nextStarted().let { assertEquals(listOf(3, false), listOf(it.getIntExtra(RouteDetailActivity.DETAILED_ID, 0), it.getBooleanExtra(RouteDetailActivity.USE_PROTOPO, true))) }

        tab(summit, "Photos")!!.select()
        lateinit var photos: GridLayout
        // The grid is looked up inside the wait because it may not exist yet; the wait ends once
        // it holds exactly one photo.
        SignedIn.until("the photos tab") { summit.findViewById<GridLayout>(R.id.grid_route_photos)?.also { photos = it }?.childCount == 1 }
        photos.getChildAt(0).performClick()
        assertEquals(FullScreenSlideshowActivity::class.java.name, SignedIn.nextStarted().component?.className)

        summit.findViewById<View>(R.id.layout_source_internal).performClick() // its author
        // The author row opens user 3's profile, with the id passed under the "user_id" extra.
        SignedIn.nextStarted().let { assertEquals(listOf(UserProfileActivity::class.java.name, 3), listOf(it.component?.className, it.getIntExtra("user_id", 0))) }
        summit.findViewById<View>(R.id.btnAvalanche).performClick()
        // The avalanche button opens an external bulletin page, so only the intent's data string
        // is checked.
        assertEquals("https://www.slf.ch/en/avalanche-bulletin-and-snow-situation.html", SignedIn.nextStarted().dataString)
        // Weather: the overlay is premium.
        summit.findViewById<View>(R.id.btnWeather).performClick()
        // For an unpaid user the weather button opens the premium store on its weather slide; the
        // -1 default fails the check if the extra is missing.
        SignedIn.nextStarted().let {
            assertEquals(PremiumStoreComposeActivity::class.java.name, it.component?.className)
            assertEquals(PremiumStoreComposeCarousselSlide.weather.ordinal, it.getIntExtra(PremiumStoreComposeActivity.EXTRA_CAROUSEL_FIRST_SLIDE, -1))
        }
        // The forecast overlay itself stays hidden while the user is unpaid.
        assertEquals(View.GONE, summit.findViewById<View>(R.id.weatherLayout).visibility)
    }

    /**
     * Clears the entitlements that SignedIn.premium grants, so every test starts unpaid.
     */
    @After fun unpaid() = Purchases.sharedInstance.activeEntitlementIds.clear()

    @Test
    fun premiumOpensTheForecastOverlayAndASummitWithoutRoutesHasNoRoutesTabAndAnUnknownOneWarns() {
        SignedIn.user()
        // Premium is granted before the summit opens, so that the weather button opens the overlay
        // and not the store.
        SignedIn.premium()
        val hut = openFromTheSearch("Refuge du Goûter")
        hut.findViewById<View>(R.id.btnWeather).performClick()
        assertEquals(View.VISIBLE, hut.findViewById<View>(R.id.weatherLayout).visibility)
        assertEquals(4, hut.findViewById<ViewPager>(R.id.viewPagerWeather).currentItem)
        // The tab count only means something once the view model's availableRoutes holds a value;
        // checking earlier could count tabs before the routes are known.
        SignedIn.until("its routes asked for") { ViewModelProvider(hut)[SummitDetailViewModel::class.java].availableRoutes.value != null }
        // A single tab means no Routes tab was added for a place without routes.
        assertEquals(1, hut.findViewById<TabLayout>(R.id.tabs).tabCount)

        // show only fires an intent for id 999, an id the server has no summit for, so the next
        // line starts the screen from that intent.
        SummitDetailActivity.show(hut, 999)
        val unknown = SignedIn.start(SummitDetailActivity::class.java, SignedIn.nextStarted())
        // An unknown summit shows the general connectivity error and builds no tabs at all.
        SignedIn.until("the warning") { SignedIn.shows(unknown, app.getString(R.string.general_connectivity_error)) }
        assertEquals(0, unknown.findViewById<TabLayout>(R.id.tabs).tabCount)
    }
}
