package com.evvatia.w

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evvatia.w.activities.OutingDetailActivity
import com.evvatia.w.map.presentation.base.Mapbox10Fragment
import com.evvatia.w.map.presentation.mainmap.MainMapFragment
import com.evvatia.w.map.presentation.mainmap.POI_LAYER_ID
import com.evvatia.w.revenuecat.RevenueCatRepository
import com.evvatia.w.route.ui.RouteDetailActivity
import com.evvatia.w.store.premium.PremiumStoreComposeActivity
import com.evvatia.w.store.premium.data.PremiumStoreComposeCarousselSlide
import com.evvatia.w.summit.ui.SummitDetailActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.type.LatLng
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

internal const val ROUTE_TRACKS = "evvatia-route-track-layer"
internal const val RECENT_OUTINGS = "evvatia-recent-outings-layer"

/** The map tab of a signed-in user: MainActivity's bottom bar, then its MainMapFragment. */
internal fun openMapTab(): Pair<MainActivity, MainMapFragment> {
    val main = SignedIn.start(MainActivity::class.java)
    main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_map
    val map = main.supportFragmentManager.findFragmentByTag("mapFragment") as MainMapFragment
    SignedIn.until("the map's style") { map.mapFragment.mapboxMap.getStyle() != null }
    return main to map
}

/** The features the map shows in [layerId] over the whole view. */
internal fun Mapbox10Fragment.shown(layerId: String): List<Feature> {
    var found = listOf<Feature>()
    mapboxMap.queryRenderedFeatures(
        RenderedQueryGeometry(ScreenBox(ScreenCoordinate(0.0, 0.0), ScreenCoordinate(mapView.width.toDouble(), mapView.height.toDouble()))),
        RenderedQueryOptions(listOf(layerId), null)
    ) { found = it.value!!.map { q -> q.feature } }
    return found
}

/** A finger tap on the map at [lng], [lat]. */
internal fun Mapbox10Fragment.tap(lng: Double, lat: Double) {
    val px = mapboxMap.pixelForCoordinate(Point.fromLngLat(lng, lat))
    val t = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, it, px.x.toFloat(), px.y.toFloat(), 0))
    }
}

/** Centres the map on [lat], [lng] (zoom 13) and waits for the data of that view. */
internal fun MainMapFragment.lookAt(lat: Double, lng: Double, layerId: String, what: (List<Feature>) -> Boolean) {
    // Requests are throttled to one a second: let the previous one's second pass.
    Thread.sleep(1100)
    mapFragment.focusMapOnLocation(LatLng.newBuilder().setLatitude(lat).setLongitude(lng).build(), false)
    SignedIn.until("the data in view at $lat, $lng") { what(mapFragment.shown(layerId)) }
}

/** Jobs 1: the main map tab (POIs and route tracks in view, taps, chips, search, full screen). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class MainMapTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    private val app = ApplicationProvider.getApplicationContext<EvvatiaApplication>()

    private fun ids(features: List<Feature>) = features.map { it.getNumberProperty("id").toInt() }.toSet()

    @Test
    fun mapTabShowsThePoisAndRouteTracksInViewAndATapOpensThem() {
        SignedIn.user()
        val (_, map) = openMapTab()
        SignedIn.until("POIs and route tracks of the whole world") {
            map.mapFragment.shown(POI_LAYER_ID).size == 10 && map.mapFragment.shown(ROUTE_TRACKS).size == 10
        }
        // Around the Col de la Seigne: its POI and the route up to it.
        map.lookAt(45.7533, 6.8069, ROUTE_TRACKS) { f -> f.map { it.id() } == listOf("8") }
        map.mapFragment.tap(6.8069, 45.7533)
        val poiCallout = map.mapFragment.openedCalloutAnnotationView.single()
        assertTrue(poiCallout.shows("Pass - 2516m"))
        poiCallout.performClick()
        SignedIn.nextStarted().let {
            assertEquals(SummitDetailActivity::class.java.name, it.component?.className)
            assertEquals(9, it.getIntExtra(SummitDetailActivity.SUMMIT_ID, 0))
        }

        map.mapFragment.tap(6.78, 45.738)
        val routeCallout = map.mapFragment.openedCalloutAnnotationView.single()
        assertTrue(routeCallout.shows("Col de la Seigne from Les Chapieux"))
        routeCallout.performClick()
        SignedIn.nextStarted().let {
            assertEquals(RouteDetailActivity::class.java.name, it.component?.className)
            assertEquals(8, it.getIntExtra(RouteDetailActivity.DETAILED_ID, 0))
        }
        // A tap on nothing closes the callout.
        map.mapFragment.tap(6.70, 45.70)
        assertTrue(map.mapFragment.openedCalloutAnnotationView.isEmpty())
    }

    @Test
    fun searchFieldCentresOnAPlaceAndOpensASummitOrARoute() {
        SignedIn.user()
        val (_, map) = openMapTab()
        val field = map.requireView().findViewById<EditText>(R.id.search_edittext)
        val results = map.requireView().findViewById<RecyclerView>(R.id.fragment_search_recycler_view)
        fun pick(term: String, row: String) {
            field.setText(term)
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            SignedIn.until("results for $term") { results.rows().any { it.shows(row) } }
            results.rows().first { it.shows(row) }.performClick()
        }
        pick("Zermatt", "Zermatt")
        val center = map.mapFragment.mapboxMap.cameraState.center
        assertEquals(46.02, center.latitude(), 0.05)
        assertEquals(7.75, center.longitude(), 0.05)

        pick("Bernina", "Piz Bernina")
        SignedIn.nextStarted().let {
            assertEquals(SummitDetailActivity::class.java.name, it.component?.className)
            assertEquals(6, it.getIntExtra(SummitDetailActivity.SUMMIT_ID, 0))
        }
        pick("Biancograt", "Biancograt")
        SignedIn.nextStarted().let {
            assertEquals(RouteDetailActivity::class.java.name, it.component?.className)
            assertEquals(7, it.getIntExtra(RouteDetailActivity.DETAILED_ID, 0))
        }
    }

    @Test
    fun fullScreenToggleHidesTheSearchSheetAndBringsItBack() {
        SignedIn.user()
        val (_, map) = openMapTab()
        val sheet = BottomSheetBehavior.from(map.requireView().findViewById<View>(R.id.map_bottomsheet))
        val button = map.mapFragment.requireView().findViewById<ImageButton>(R.id.btnFullScreen)
        button.performClick()
        SignedIn.until("the sheet hidden") { sheet.state == BottomSheetBehavior.STATE_HIDDEN }
        assertEquals(R.drawable.ic_fullscreen_exit, shadowOf(button.drawable).createdFromResId)
        button.performClick()
        SignedIn.until("the sheet back") { sheet.state == BottomSheetBehavior.STATE_COLLAPSED }
        assertFalse(sheet.isHideable)
    }

    @Test
    fun recentOutingsChipIsPremiumAndItsOutingsOpen() {
        SignedIn.user()
        val (_, map) = openMapTab()
        val chip = { map.requireView().findViewById<com.google.android.material.chip.ChipGroup>(R.id.mapChipGroup).getChildAt(0) }
        chip().performClick()
        SignedIn.nextStarted().let {
            assertEquals(PremiumStoreComposeActivity::class.java.name, it.component?.className)
            assertEquals(PremiumStoreComposeCarousselSlide.recentOutings.ordinal, it.getIntExtra(PremiumStoreComposeActivity.EXTRA_CAROUSEL_FIRST_SLIDE, -1))
        }
        assertFalse(map.mainMapViewModel.isRecentOutingsActivated.value == true)
        assertTrue(map.mapFragment.shown(RECENT_OUTINGS).isEmpty())

        Purchases.sharedInstance.activeEntitlementIds.add(RevenueCatRepository.PremiumEntitlement)
        runBlocking { app.revenueCatRepository.fetchUserInfo() }
        chip().performClick()
        SignedIn.until("the recent outings on the map") { map.mapFragment.shown(RECENT_OUTINGS).isNotEmpty() }
        val outing = map.mapFragment.shown(RECENT_OUTINGS).first()
        val at = outing.geometry() as Point
        map.lookAt(at.latitude(), at.longitude(), RECENT_OUTINGS) { it.isNotEmpty() }
        map.mapFragment.tap(at.longitude(), at.latitude())
        SignedIn.nextStarted().let {
            assertEquals(OutingDetailActivity::class.java.name, it.component?.className)
            assertEquals(outing.getNumberProperty("id").toInt(), it.getIntExtra(OutingDetailActivity.EXTRA_OUTING_ID, 0))
        }
        // Off again: the layer goes.
        chip().performClick()
        SignedIn.until("the recent outings gone") { map.mapFragment.shown(RECENT_OUTINGS).isEmpty() }
    }
}
