/*
 * Tests the main map tab against screens the app really starts. MapTab builds MainActivity,
 * switches to the map fragment and waits for its style. Its pick runs a picker activity the map
 * started, stopping the host meanwhile, then hands the picker's result back. The Mapbox10Fragment
 * extensions query rendered features across the whole view, turn coordinates into taps and
 * recentre the camera. Most checks wait on SignedIn.until with a predicate instead of asserting at
 * once. Each MapTab made by mapTab is kept in tabs and closed after each test.
 */
package com.evvatia.w

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.net.ConnectivityManager
import androidx.core.view.isVisible
import com.evvatia.w.common.ui.view.ActiveChip
import com.evvatia.w.map.domain.model.MapAvailableStyle
import com.evvatia.w.map.presentation.base.layer.SlopeLayerSelectionActivity
import com.evvatia.w.map.presentation.base.layer.WaymarkedLayerSelectionActivity
import com.evvatia.w.map.presentation.base.layer.WildLifeLayerSelectionActivity
import com.evvatia.w.map.presentation.mainmap.LayerPOIListActivity
import com.evvatia.w.route.ui.topopro.iap.MountainDisclaimerDialogFragment
import com.evvatia.w.store.italianmaps.ItalianMapsStoreActivity
import com.evvatia.w.utils.ServerSetting
import com.evvatia.w.utils.enums
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.mapbox.maps.extension.style.sources.generated.RasterSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import org.junit.After
import org.junit.Assert.assertNull
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import android.content.Intent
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Rendered layer ids passed to shown(). They must match the ids the map's style layers use, or the
 * queries return nothing.
 */
internal const val ROUTE_TRACKS = "evvatia-route-track-layer"
internal const val RECENT_OUTINGS = "evvatia-recent-outings-layer"
internal const val WILDLIFE = "evvatia-WILDLIFE_LAYER_ID"

/**
 * The map tab of a signed-in user: MainActivity's bottom bar, then its MainMapFragment. [pick] runs a
 * screen the map starts for a result, the map's screen stopped meanwhile as on a device, and hands the
 * result back once the map is in front again.
 */
internal class MapTab {
    /**
     * setup() leaves MainActivity resumed and visible before the init block switches tabs.
     */
    val host: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
    val main: MainActivity get() = host.get()
    val map: MainMapFragment
    /**
     * A getter, so each read goes back through map and picks up the fragment it holds at that
     * moment.
     */
    val mapFragment get() = map.mapFragment

    init {
        // Selecting the bottom bar item is what puts the map fragment in place. The lookup by tag
        // "mapFragment" then fails with a ClassCastException if it is absent or of another type.
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_map
        map = main.supportFragmentManager.findFragmentByTag("mapFragment") as MainMapFragment
        // Layer and source queries below need a loaded style, so construction waits here until
        // getStyle() returns one.
        SignedIn.until("the map's style") { mapFragment.mapboxMap.getStyle() != null }
    }

    /**
     * Matches exact chip text. first throws NoSuchElementException if no chip shows it, and any
     * non-Chip child in the group makes the cast throw.
     */
    fun chip(text: String): Chip = map.requireView().findViewById<ChipGroup>(R.id.mapChipGroup).let { g ->
        (0 until g.childCount).map { g.getChildAt(it) as Chip }.first { it.text == text }
    }

    /** The screen the map started, run by [act] (which taps its own buttons), then its result handed back. */
    fun <T : Activity> pick(cls: Class<T>, act: T.() -> Unit): Intent {
        // The request must be the intent the map just started, and its class must be cls, or the
        // assertion fails before any screen is built.
        val request = SignedIn.nextStarted()
        assertEquals(cls.name, request.component?.className)
        // The map's screen is paused and stopped before the picker is created, as when a device
        // brings a new activity to the front.
        host.pause().stop()
        val picker = Robolectric.buildActivity(cls, request).setup()
        picker.get().act()
        // Order as on a device when returning: the picker pauses, the host restarts and resumes,
        // and only then is the picker stopped and destroyed.
        picker.pause()
        host.restart().resume()
        picker.stop().destroy()
        // Passing the original request lets the shadow match the request code the map used. The
        // result code and data are whatever the picker set before finishing.
        shadowOf(main).receiveResult(request, shadowOf(picker.get()).resultCode, shadowOf(picker.get()).resultIntent)
        // Runs the work the result handler posted, so the map's changes are applied when pick
        // returns.
        shadowOf(Looper.getMainLooper()).idle()
        return request
    }

    fun close() {
        // runCatching keeps a teardown error, such as a controller already destroyed, from failing
        // the @After step.
        runCatching { host.pause().stop().destroy() }
    }
}

/** The features the map shows in [layerId] over the whole view. */
internal fun Mapbox10Fragment.shown(layerId: String): List<Feature> {
    // found is filled by the query's callback. If that callback has not run by the return, an
    // empty list is returned. value!! throws when the query reports an error instead of features.
    var found = listOf<Feature>()
    mapboxMap.queryRenderedFeatures(
        RenderedQueryGeometry(ScreenBox(ScreenCoordinate(0.0, 0.0), ScreenCoordinate(mapView.width.toDouble(), mapView.height.toDouble()))),
        RenderedQueryOptions(listOf(layerId), null)
    ) { found = it.value!!.map { q -> q.feature } }
    return found
}

/** A finger tap on the map at [lng], [lat]. */
internal fun Mapbox10Fragment.tap(lng: Double, lat: Double) {
    // pixelForCoordinate uses the current camera, so the tap lands on the given point only while
    // it is on screen.
    val px = mapboxMap.pixelForCoordinate(Point.fromLngLat(lng, lat))
    SignedIn.tap(mapView, px.x.toFloat(), px.y.toFloat())
}

/** Centres the map on [lat], [lng] (zoom 14) and waits for the data of that view. */
internal fun MainMapFragment.lookAt(lat: Double, lng: Double, layerId: String, what: (List<Feature>) -> Boolean) {
    // Requests are throttled to one a second: let the previous one's second pass.
    Thread.sleep(1100)
    mapFragment.focusMapOnLocation(LatLng.newBuilder().setLatitude(lat).setLongitude(lng).build(), false)
    // The predicate gets the features of layerId each time it is checked, and the wait ends once
    // it returns true.
    SignedIn.until("the data in view at $lat, $lng") { what(mapFragment.shown(layerId)) }
}

/** Jobs 1-4: the main map tab, its style picker, its layer pickers and the wildlife areas. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class MainMapTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    private val app = ApplicationProvider.getApplicationContext<EvvatiaApplication>()
    /**
     * Every tab made by mapTab is recorded here, so closeScreens can tear each one down even when
     * a test fails midway.
     */
    private val tabs = mutableListOf<MapTab>()

    /**
     * paid marks the user as premium before the tab is built, so the map starts with premium
     * features open.
     */
    private fun mapTab(paid: Boolean = false): MapTab {
        SignedIn.user()
        if (paid) {
            SignedIn.premium()
        }
        return MapTab().also { tabs += it }
    }

    /**
     * Waits on SignedIn.until until the wall clock passes millis from now, 500 ms by default,
     * letting late responses arrive before a count is taken.
     */
    private fun settle(millis: Long = 500) {
        val end = System.currentTimeMillis() + millis
        SignedIn.until("settled") { System.currentTimeMillis() > end }
    }

    @After
    fun closeScreens() = tabs.forEach { it.close() }

    /**
     * The "type" values are collected as a set, so repeated types count once and order does not
     * matter.
     */
    private fun types(features: List<Feature>) = features.map { it.getStringProperty("type") }.toSet()

    /**
     * Null when there is no style yet or no raster source with that id.
     */
    private fun Mapbox10Fragment.tiles(sourceId: String) = mapboxMap.getStyle()?.getSourceAs<RasterSource>(sourceId)?.tiles

    /**
     * getStyle()!! throws if the style is not loaded.
     */
    private fun Mapbox10Fragment.hasLayer(layerId: String) = mapboxMap.getStyle()!!.styleLayerExists(layerId)

    /** The switch of the row showing [text] in a picker's list. */
    private fun Activity.switchOf(text: String) =
        findViewById<RecyclerView>(R.id.filter_recycler).rows().first { it.shows(text) }.findViewById<View>(R.id.switchPoi)

    /**
     * Clicks the picker's apply menu item, the step that makes the picker set its result.
     */
    private fun Activity.apply() = shadowOf(this).clickMenuItem(R.id.menu_item_action_apply)

    @Test
    fun mapTabShowsThePoisAndRouteTracksInViewAndATapOpensThem() {
        val map = mapTab().map
        SignedIn.until("POIs and route tracks of the whole world") {
            // Ten POIs and ten route tracks in the starting view of the whole world.
            map.mapFragment.shown(POI_LAYER_ID).size == 10 && map.mapFragment.shown(ROUTE_TRACKS).size == 10
        }
        // Around the Col de la Seigne: its POI and the route up to it.
        map.lookAt(45.7533, 6.8069, ROUTE_TRACKS) { f -> f.map { it.id() } == listOf("8") }
        // tap takes longitude first, the reverse of lookAt's order.
        map.mapFragment.tap(6.8069, 45.7533)
        // single() fails unless exactly one callout is open after the tap.
        val poiCallout = map.mapFragment.openedCalloutAnnotationView.single()
        assertTrue(poiCallout.shows("Pass - 2516m"))
        poiCallout.performClick()
        SignedIn.nextStarted().let {
            assertEquals(SummitDetailActivity::class.java.name, it.component?.className)
            assertEquals(9, it.getIntExtra(SummitDetailActivity.SUMMIT_ID, 0))
        }

        // A point on route 8's track, away from the POI, so its callout opens instead.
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
        val map = mapTab().map
        val field = map.requireView().findViewById<EditText>(R.id.search_edittext)
        val results = map.requireView().findViewById<RecyclerView>(R.id.fragment_search_recycler_view)
        // Types the term, sends the search action, waits for a row showing row, then taps the
        // first such row.
        fun pick(term: String, row: String) {
            field.setText(term)
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            SignedIn.until("results for $term") { results.rows().any { it.shows(row) } }
            results.rows().first { it.shows(row) }.performClick()
        }
        pick("Zermatt", "Zermatt")
        val center = map.mapFragment.mapboxMap.cameraState.center
        // A tolerance of 0.05 degrees around Zermatt, about 5 km, since the camera centre need not
        // be exact.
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
        val map = mapTab().map
        val sheet = BottomSheetBehavior.from(map.requireView().findViewById<View>(R.id.map_bottomsheet))
        val button = map.mapFragment.requireView().findViewById<ImageButton>(R.id.btnFullScreen)
        button.performClick()
        SignedIn.until("the sheet hidden") { sheet.state == BottomSheetBehavior.STATE_HIDDEN }
        // The button's icon is checked by the resource it was created from, which shows the toggle
        // state.
        assertEquals(R.drawable.ic_fullscreen_exit, shadowOf(button.drawable).createdFromResId)
        button.performClick()
        SignedIn.until("the sheet back") { sheet.state == BottomSheetBehavior.STATE_COLLAPSED }
        // Once the sheet is back, it can no longer be swiped away.
        assertFalse(sheet.isHideable)
    }

    @Test
    fun recentOutingsChipIsPremiumAndItsOutingsOpen() {
        val tab = mapTab()
        val map = tab.map
        tab.chip("Recent outings").performClick()
        SignedIn.nextStarted().let {
            assertEquals(PremiumStoreComposeActivity::class.java.name, it.component?.className)
            // A default of -1 tells a missing extra apart from slide 0.
            assertEquals(PremiumStoreComposeCarousselSlide.recentOutings.ordinal, it.getIntExtra(PremiumStoreComposeActivity.EXTRA_CAROUSEL_FIRST_SLIDE, -1))
        }
        // Compared with == true because the LiveData value may be null before anything has been
        // set.
        assertFalse(map.mainMapViewModel.isRecentOutingsActivated.value == true)
        assertTrue(map.mapFragment.shown(RECENT_OUTINGS).isEmpty())

        SignedIn.premium()
        tab.chip("Recent outings").performClick()
        SignedIn.until("the recent outings on the map") { map.mapFragment.shown(RECENT_OUTINGS).isNotEmpty() }
        val outing = map.mapFragment.shown(RECENT_OUTINGS).first()
        val at = outing.geometry() as Point
        // The camera is moved onto the outing so the tap below falls on its rendered point.
        map.lookAt(at.latitude(), at.longitude(), RECENT_OUTINGS) { it.isNotEmpty() }
        map.mapFragment.tap(at.longitude(), at.latitude())
        SignedIn.nextStarted().let {
            assertEquals(OutingDetailActivity::class.java.name, it.component?.className)
            assertEquals(outing.getNumberProperty("id").toInt(), it.getIntExtra(OutingDetailActivity.EXTRA_OUTING_ID, 0))
        }
        // A second click on the chip turns the layer off again.
        tab.chip("Recent outings").performClick()
        SignedIn.until("the recent outings gone") { map.mapFragment.shown(RECENT_OUTINGS).isEmpty() }
    }

    /** The map's layers button, its dialog and the row showing [name] tapped. */
    private fun MapTab.pickMap(name: String): Dialog {
        mapFragment.requireView().findViewById<View>(R.id.btnMapLayers).performClick()
        SignedIn.until("the map picker") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val rows = dialog.findViewById<RecyclerView>(R.id.mapSourceRecyclerView)
        // Each check that misses the row scrolls the list 100 px. false.also returns false, so the
        // wait goes on until the row is bound. This fails only through the wait giving up.
        SignedIn.until("its row $name") { rows.rows().any { it.shows(name) } || false.also { rows.scrollBy(0, 100) } }
        rows.rows().first { it.shows(name) }.performClick()
        return dialog
    }

    @Test
    fun mapPickerChangesTheStyleWhileSatelliteAndTileSourcesArePremiumAndItalyIsSoldApart() {
        val unpaid = mapTab()
        // Read on each call, so it reflects the style current at that moment.
        val style = { unpaid.mapFragment.mapboxMap.getStyle()!!.styleURI }
        unpaid.pickMap("Winter")
        SignedIn.until("the winter style") { style() == MapAvailableStyle.Winter.getUrlPath() }
        // A refused premium row dismisses the dialog and opens the store instead.
        assertFalse(unpaid.pickMap("Satellite").isShowing)
        SignedIn.nextStarted().let {
            assertEquals(PremiumStoreComposeActivity::class.java.name, it.component?.className)
            assertEquals(PremiumStoreComposeCarousselSlide.maps.ordinal, it.getIntExtra(PremiumStoreComposeActivity.EXTRA_CAROUSEL_FIRST_SLIDE, -1))
        }
        unpaid.pickMap("IGN France")
        assertEquals(PremiumStoreComposeActivity::class.java.name, SignedIn.nextStarted().component?.className)
        unpaid.pickMap("Italian Alps")
        assertEquals(ItalianMapsStoreActivity::class.java.name, SignedIn.nextStarted().component?.className)
        // None of the refused rows changed the style.
        assertEquals(MapAvailableStyle.Winter.getUrlPath(), style())
        // The unpaid tab is closed before a second MainActivity is built for the paid user.
        unpaid.close()

        // Premium: a tile source goes under the standard style, and IGN France brings its winter-trails chip.
        val paid = mapTab(paid = true)
        paid.pickMap("IGN France")
        // The raster source's tile list must be exactly the one IGN_Scan25 URL.
        SignedIn.until("the IGN tiles") { paid.mapFragment.tiles("evvatia-map-raster-source") == listOf(enums.getLayerUrl("IGN_Scan25")) }
        paid.chip("IGN trails").performClick()
        assertTrue(paid.mapFragment.tiles("evvatia-IGN_WINTER_TRAILS_SOURCE_ID")!!.single().contains("TRACES.RANDO.HIVERNALE"))
        // The warning shows as a dialog fragment in the map's child fragment manager, so the wait
        // checks those fragments.
        SignedIn.until("the IGN trails warning") { paid.map.childFragmentManager.fragments.any { it is MountainDisclaimerDialogFragment } }

        // Offline, rows that need the network are refused and the dialog stays.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // With no active network info, the connectivity manager reports the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val dialog = paid.pickMap("Satellite")
        assertTrue(dialog.isShowing)
        assertTrue(dialog.window!!.decorView.shows(app.getString(R.string.maps_when_offline_section_title)))
        // The tile source is unchanged and no activity was started, so the refused row had no
        // effect.
        assertEquals(listOf(enums.getLayerUrl("IGN_Scan25")), paid.mapFragment.tiles("evvatia-map-raster-source"))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun layerPickersChangeTheMapsLayersAndItsNextRequest() {
        val tab = mapTab()
        val map = tab.mapFragment
        // All four POI types must be in view before the filter is changed.
        SignedIn.until("every type of POI") { types(map.shown(POI_LAYER_ID)) == setOf("culmen", "pass", "hut", "lake") }

        // POI types: lakes off, so the next request leaves them out.
        tab.chip("Points of interest").performClick()
        // Turns the Lake switch off in the POI list and applies. The map's next request then
        // leaves lakes out.
        tab.pick(LayerPOIListActivity::class.java) { switchOf("Lake").performClick(); apply() }
        SignedIn.until("the POIs without lakes") { types(map.shown(POI_LAYER_ID)) == setOf("culmen", "pass", "hut") }
        assertTrue(tab.chip("Points of interest").let { it is ActiveChip && it.active })

        // Pro topos only: the POIs that have one.
        tab.chip("Pro topos").performClick()
        SignedIn.until("the POIs with a pro topo") { map.shown(POI_LAYER_ID).all { it.getBooleanProperty("has_pro_topo") } }

        // Waymarked trails: one overlay at a time.
        tab.chip("Routes").performClick()
        tab.pick(WaymarkedLayerSelectionActivity::class.java) { switchOf("Hiking trails").performClick(); apply() }
        // Exactly one waymarked tile URL, for the hiking trail overlay.
        assertEquals(listOf(enums.getLayerUrl("osm_hiking_trail_layer")), map.tiles("evvatia-WAYMARK_SOURCE_ID"))
        assertTrue(map.hasLayer("evvatia-WAYMARK_LAYER_ID"))
        tab.chip("Routes").performClick()
        // The second request carries the layer already on, and turning it off removes the waymark
        // layer.
        val request = tab.pick(WaymarkedLayerSelectionActivity::class.java) { switchOf("Hiking trails").performClick(); apply() }
        assertEquals("WaymarkedTrailsHike_layerid", request.getStringExtra(WaymarkedLayerSelectionActivity.EXTRA_OSM_SELECTED_LAYER))
        assertFalse(map.hasLayer("evvatia-WAYMARK_LAYER_ID"))

        // Slope: the map's slope button.
        map.requireView().findViewById<View>(R.id.btnSlope).performClick()
        tab.pick(SlopeLayerSelectionActivity::class.java) { switchOf("Slopes (France)").performClick(); apply() }
        assertTrue(map.tiles("evvatia-SLOPE_SOURCE_ID")!!.single().contains("SLOPES.MOUNTAIN"))
        assertTrue(map.hasLayer("evvatia-SLOPE_LAYER_ID"))
        // The slope overlay also brings up its legend.
        assertTrue(map.requireView().findViewById<View>(R.id.imgLegend).isVisible)
    }

    @Test
    fun wildlifeChipShowsTheBiodivAreasPagedIntoPolygonsOnceAfterAFailedFetch() {
        val tab = mapTab()
        val map = tab.mapFragment
        // Saved here so the real server root can be restored after the failing round.
        val root = System.getProperty(ServerSetting.PROPERTY)
        // Biodiv unreachable first: nothing drawn, the chip still on.
        System.setProperty(ServerSetting.PROPERTY, root + "down/")
        tab.chip("Wildlife areas").performClick()
        tab.pick(WildLifeLayerSelectionActivity::class.java) {
            switchOf("Wildlife areas (France)").performClick()
            switchOf("Wildlife areas (Switzerland)").performClick()
            apply()
        }
        settle()
        // Restored before the checks, so the next rounds reach the real server again.
        System.setProperty(ServerSetting.PROPERTY, root)
        assertTrue(map.shown(WILDLIFE).isEmpty())
        assertTrue(map.hasLayer("evvatia-SWISS_WILDLIFE_LAYER_ID"))
        assertTrue(tab.chip("Wildlife areas").let { it is ActiveChip && it.active })

        // Again, reachable: each of the three areas (two pages) once.
        tab.chip("Wildlife areas").performClick()
        // Applying with no switch changed keeps both areas selected and makes the map fetch them
        // again.
        tab.pick(WildLifeLayerSelectionActivity::class.java) { apply() }
        SignedIn.until("the wildlife areas") { map.shown(WILDLIFE).isNotEmpty() }
        // The wait above ends on the first page, so this extra pause lets the second page arrive
        // before the count.
        settle()
        assertEquals(4, map.shown(WILDLIFE).size) // three areas, one of two polygons
        tab.chip("Wildlife areas").performClick()
        tab.pick(WildLifeLayerSelectionActivity::class.java) {
            switchOf("Wildlife areas (France)").performClick()
            switchOf("Wildlife areas (Switzerland)").performClick()
            apply()
        }
        // Both switches off removes every wildlife area and the Swiss layer.
        assertTrue(map.shown(WILDLIFE).isEmpty())
        assertFalse(map.hasLayer("evvatia-SWISS_WILDLIFE_LAYER_ID"))
    }
}
