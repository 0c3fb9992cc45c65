/*
 * Tests the feed's weather widgets and the favourite places behind them. The widgets sit in a
 * ViewPager2 on the main screen, and a helper swipes its pages until a fragment of the wanted kind
 * has a view. Places are added through the search on the favourite places screen, reordered by a
 * long press and drag, and deleted. The applied result is then handed back to the main screen by
 * hand before its widgets are checked. The user's position is passed to the feed's view model by
 * the test. From there the tests follow the forecast screen, and the premium store met by unpaid
 * users. Entitlements are cleared after each test.
 */
package com.evvatia.w

import android.Manifest
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.evvatia.w.feed.FeedWidgetViewModel
import com.evvatia.w.feed.ui.FeedFragment
import com.evvatia.w.store.premium.PremiumStoreComposeActivity
import com.evvatia.w.store.premium.data.PremiumStoreComposeCarousselSlide
import com.evvatia.w.weather.WeatherForecastActivity
import com.evvatia.w.widget.WidgetAddNewLocationFragment
import com.evvatia.w.widget.WidgetFragment
import com.evvatia.w.widget.WidgetGPSState
import com.evvatia.w.widget.favoriteLocations.FavoriteLocationsActivity
import com.evvatia.w.widget.favoriteLocations.model.FavoriteLocationCurrentPosition
import com.google.type.LatLng
import com.revenuecat.purchases.Purchases
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Jobs: favourite places (place search, add, delete, reorder; premium) shown in the feed's widgets; the forecast screen of the user's position. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1500dp")
class WeatherTest {
    companion object {
        /**
         * Reads TestServer.server before the class's tests; only the access matters.
         */
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    private val app = ApplicationProvider.getApplicationContext<EvvatiaApplication>()

    /**
     * Clears the active entitlements after each test, so premium granted in one test does not
     * carry into the next.
     */
    @After fun unpaid() = Purchases.sharedInstance.activeEntitlementIds.clear()


    /**
     * Defaults to a newly started main screen and returns it once the widget pager exists.
     */
    private fun feed(main: FragmentActivity = SignedIn.start(MainActivity::class.java)) = main.also {
        SignedIn.until("the widgets") { main.findViewById<View>(R.id.widgets_view_pager) != null }
    }

    /** Swipes the feed's widgets to the page [which] chooses among their fragments; returns its view. */
    private fun page(main: FragmentActivity, which: (List<androidx.fragment.app.Fragment>) -> androidx.fragment.app.Fragment?): View {
        val pager = main.findViewById<ViewPager2>(R.id.widgets_view_pager)
        var found: View? = null
        SignedIn.until("the widget page") {
            found = which(main.supportFragmentManager.fragments)?.view
            // When nothing matches, the pager moves on one page and wraps around: with 3 pages,
            // item 2 goes to 0. With no adapter, the modulo of 1 keeps it at 0. until then asks
            // again.
            if (found == null) pager.currentItem = (pager.currentItem + 1) % (pager.adapter?.itemCount ?: 1)
            found != null
        }
        // until returns only after found was set, so it is not null here.
        return found!!
    }

    private fun widget(main: FragmentActivity, name: String): View =
        page(main) { it.filterIsInstance<WidgetFragment>().firstOrNull { f -> f.view?.shows(name) == true && f.view?.shows("See the forecast") == true } }

    /**
     * Rows are sorted by their y position, so the titles come in screen order rather than child
     * order, which a drag may leave different.
     */
    private fun FavoriteLocationsActivity.rows() = findViewById<RecyclerView>(R.id.recycler_view).rows().sortedBy { it.y }.map { it.findViewById<android.widget.TextView>(R.id.title_detailed_item).text.toString() }

    private fun FavoriteLocationsActivity.add(query: String, place: String) {
        findViewById<EditText>(R.id.search_edittext).setText(query)
        // The search results are in the list of searchResultsFragment.
        val results = searchResultsFragment.requireView().findViewById<RecyclerView>(R.id.list)
        SignedIn.until("$place found") { results.rows().any { it.shows(place) } }
        results.rows().first { it.shows(place) }.performClick()
        // Clicks the first result showing the place, then waits until the list of places holds it.
        SignedIn.until("$place listed") { rows().contains(place) }
    }

    /** A long press on row [from] of the places, then a drag of it just past row [to] and a release. */
    private fun FavoriteLocationsActivity.drag(from: Int, to: Int) {
        // The row at index from, in screen order.
        val row = findViewById<RecyclerView>(R.id.recycler_view).rows().sortedBy { it.y }[from]
        val at = IntArray(2).also { row.getLocationInWindow(it) }
        // The touch lands 20 px in from the row's left edge, at its vertical middle.
        val x = at[0] + 20f
        val start = at[1] + row.height / 2f
        // Moves 1.1 row heights per row, so the finger ends just past the target: from 0 to 1 with
        // 100 px rows, it ends 110 px below where it started.
        val stop = start + (to - from) * row.height * 1.1f
        // All events of the gesture share the down time t; each takes the current uptime as its
        // event time.
        val t = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) = window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0))
        send(MotionEvent.ACTION_DOWN, start)
        // Holding 100 ms past the long-press timeout starts the drag before any move is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        // Ten moves in equal steps, 50 ms apart.
        for (i in 1..10) {
            send(MotionEvent.ACTION_MOVE, start + (stop - start) * i / 10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        send(MotionEvent.ACTION_UP, stop)
        // Allows 500 ms after the release for the drop to settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    fun aPlaceFoundThroughTheSearchIsAddedAndShowsInTheFeedWidgets() {
        SignedIn.user()
        SignedIn.premium()
        // Kept as a controller, so the main screen can be paused, stopped, restarted and resumed
        // around the places screen.
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup() // kept to come back to it
        val main = feed(screen.get())
        page(main) { it.firstOrNull { f -> f is WidgetAddNewLocationFragment } }.findViewById<View>(R.id.add_location_button).performClick()
        val asked = SignedIn.nextStarted()
        // The main screen is stopped while the places screen is in front, as when one activity
        // covers another.
        screen.pause().stop()
        val places = SignedIn.start(FavoriteLocationsActivity::class.java, asked)
        // At first, the list holds only the current position.
        SignedIn.until("the list") { places.rows() == listOf("Your location") }
        places.add("Zermatt", "Zermatt")
        places.findViewById<EditText>(R.id.search_edittext).setText("Atlantis") // nowhere: the last results go
        SignedIn.until("no place found") { places.searchResultsFragment.adapter.itemCount == 0 }
        // The partial query "Grindel" finds Grindelwald.
        places.add("Grindel", "Grindelwald")
        assertEquals(listOf("Your location", "Zermatt", "Grindelwald"), places.rows())
        // Dragging row 0 past row 1 swaps the first two places.
        places.drag(0, 1)
        assertEquals(listOf("Zermatt", "Your location", "Grindelwald"), places.rows())
        // The delete button of the third row on screen removes Grindelwald.
        places.findViewById<RecyclerView>(R.id.recycler_view).rows().sortedBy { it.y }[2].findViewById<View>(R.id.deleteBtn).performClick()
        SignedIn.until("Grindelwald deleted") { places.rows() == listOf("Zermatt", "Your location") }
        // Applying sets the result UPDATED_OK.
        shadowOf(places).clickMenuItem(R.id.menu_item_action_apply)
        assertEquals(FavoriteLocationsActivity.UPDATED_OK, shadowOf(places).resultCode)
        screen.restart()
        // The result is delivered by hand, with no data, between restart and resume. After that, a
        // widget for Zermatt must appear.
        shadowOf(main).receiveResult(asked, shadowOf(places).resultCode, null)
        screen.resume()
        widget(main, "Zermatt")
    }

    /** The feed, once the user's position is known to its widgets. */
    private fun feedHere(): FragmentActivity = feed().also { main ->
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // No Google Play services here: the fix the fused location provider would give is handed to the widgets.
        val chamonix = LatLng.newBuilder().setLatitude(45.92).setLongitude(6.87).build()
        // The view model is taken with the FeedFragment as owner and given the position as
        // available.
        ViewModelProvider(main.supportFragmentManager.fragments.filterIsInstance<FeedFragment>().first())[FeedWidgetViewModel::class.java]
            .fetchWidgetsData(chamonix, WidgetGPSState.CURRENT_LOCATION_AVAILABLE)
    }

    /**
     * The next started intent must open the store on the weather slide; a missing extra gives -1
     * and fails the check.
     */
    private fun assertPremiumStoreOnWeather() = SignedIn.nextStarted().let {
        assertEquals(PremiumStoreComposeActivity::class.java.name, it.component?.className)
        assertEquals(PremiumStoreComposeCarousselSlide.weather.ordinal, it.getIntExtra(PremiumStoreComposeActivity.EXTRA_CAROUSEL_FIRST_SLIDE, -1))
    }

    @Test
    fun unpaidUsersMeetThePremiumStoreForFavouritePlacesAndTheForecastHere() {
        SignedIn.user()
        val main = feedHere()
        // Both adding a place and the "Your location" weather card send an unpaid user to the
        // store.
        page(main) { it.firstOrNull { f -> f is WidgetAddNewLocationFragment } }.findViewById<View>(R.id.add_location_button).performClick()
        assertPremiumStoreOnWeather()
        widget(main, "Your location").findViewById<View>(R.id.widget_weather_card).performClick()
        assertPremiumStoreOnWeather()
    }

    @Test
    fun theForecastOfTheUsersPositionOpensItsScreen() {
        SignedIn.user()
        SignedIn.premium()
        val main = feedHere()
        widget(main, "Your location").findViewById<View>(R.id.widget_weather_card).performClick()
        val forecast = SignedIn.start(WeatherForecastActivity::class.java, SignedIn.nextStarted())
        val pages = forecast.findViewById<ViewPager2>(R.id.viewPagerWeather)
        SignedIn.until("the forecast") { pages.visibility == View.VISIBLE && (pages.adapter?.itemCount ?: 0) > 4 }
        // The forecast has seven pages and opens on page 4.
        assertEquals("a page for each of the server's seven days", 7, pages.adapter!!.itemCount)
        assertEquals(4, pages.currentItem)
        shadowOf(Looper.getMainLooper()).idle()
        // The first child of ViewPager2 is its inner RecyclerView; the holder at the current item
        // is the day page on show.
        val page = (pages.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pages.currentItem)!!.itemView
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        val bar = forecast.findViewById<View>(androidx.appcompat.R.id.action_bar)
        // The top of the day label must be at or below the bar's bottom edge, so the bar does not
        // cover it.
        assertTrue("the day's label lies below the action bar", top(page.findViewById(R.id.txtDay)) >= top(bar) + bar.height)
        shadowOf(forecast).clickMenuItem(R.id.menu_item_location)
        assertEquals(FavoriteLocationsActivity::class.java.name, SignedIn.nextStarted().component?.className)

        // Turned, the screen shows its days again.
        val turned = Robolectric.buildActivity(WeatherForecastActivity::class.java, forecast.intent).setup().recreate().get()
        val again = turned.findViewById<ViewPager2>(R.id.viewPagerWeather)
        SignedIn.until("the forecast again") { again.visibility == View.VISIBLE && (again.adapter?.itemCount ?: 0) == 7 }
        shadowOf(Looper.getMainLooper()).idle()
        val day = (again.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(again.currentItem)!!.itemView
        assertTrue(day.findViewById<android.widget.TextView>(R.id.txtDay).text.isNotEmpty())
    }

    @Test
    fun theWidgetOfTheUsersPositionFollowsTheDevice() {
        SignedIn.user()
        val main = feedHere()
        val widgets = ViewModelProvider(main.supportFragmentManager.fragments.filterIsInstance<FeedFragment>().first())[FeedWidgetViewModel::class.java]
        // The coordinate of the current-position widget once it has current weather; null until
        // then.
        fun here() = widgets.widgetModel.value?.firstOrNull { it.location is FavoriteLocationCurrentPosition && it.weatherCurrent != null }?.coordinate
        // Latitude is compared exactly: it must be the value handed in.
        SignedIn.until("the weather at Chamonix") { here()?.latitude == 45.92 }
        // Handing in a new position must move that widget to it.
        widgets.fetchWidgetsData(LatLng.newBuilder().setLatitude(46.02).setLongitude(7.75).build(), WidgetGPSState.CURRENT_LOCATION_AVAILABLE)
        SignedIn.until("the weather at Zermatt") { here()?.latitude == 46.02 }
    }
}
