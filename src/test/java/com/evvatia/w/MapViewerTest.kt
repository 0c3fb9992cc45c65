/*
 * Checks the embedded maps on the profile and detail screens, and the full-screen viewer they
 * open, by reading back what Mapbox has rendered. The helpers find every Mapbox10Fragment in a
 * screen's fragment tree, query the rendered features over the whole map view, and reduce them to
 * point and line coordinates as latitude-longitude pairs. A test opens a screen, waits for a layer
 * to render, taps the map to launch the viewer, and compares the viewer's features with the
 * embedded map's. Taps land at screen pixels the map computes from coordinates.
 */
package com.evvatia.w

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import android.graphics.BitmapFactory
import com.evvatia.w.activities.OutingDetailActivity
import com.evvatia.w.activities.TrackViewActivity
import com.evvatia.w.activities.outings.AddOutingActivity
import com.evvatia.w.route.ui.RouteDetailActivity
import com.evvatia.w.summit.ui.SummitDetailActivity
import com.evvatia.w.map.presentation.base.Mapbox10Fragment
import com.evvatia.w.map.ui.FullscreenMapViewerActivity
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs: the embedded map (profile, outing detail) and the full-screen map viewer it opens (profile, outing, summit, route, track). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1500dp")
class MapViewerTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    /**
     * Layer ids as shown() reports them: MARKERS for point annotations, LINE for the drawn track.
     */
    private val MARKERS = "mapbox-android-pointAnnotation-layer-0"
    private val LINE = "single-line-layer"

    /**
     * Collects Mapbox10Fragments at any depth of nested child fragment managers, each parent
     * before its children.
     */
    private fun maps(fm: FragmentManager): List<Mapbox10Fragment> =
        fm.fragments.flatMap { (if (it is Mapbox10Fragment) listOf(it) else listOf()) + maps(it.childFragmentManager) }

    /** The map of [screen], once it shows features of the layer [layerId]. */
    private fun map(screen: FragmentActivity, layerId: String): Mapbox10Fragment {
        // The condition also stores the fragment it matched, so the map returned is the one from
        // the poll that succeeded.
        var found: Mapbox10Fragment? = null
        SignedIn.until("$layerId on the map") { maps(screen.supportFragmentManager).firstOrNull { m -> m.isAdded && m.shown().any { it.first == layerId } }.also { found = it } != null }
        return found!!
    }

    /** The (layer, feature) pairs drawn in the map's view. */
    private fun Mapbox10Fragment.shown(): List<Pair<String, Feature>> {
        // Returns whatever the query callback has stored by the time queryRenderedFeatures
        // returns. If the callback has not run yet, the list is empty, which keeps map() waiting.
        var features = listOf<Pair<String, Feature>>()
        // A box from the view's top-left corner to its width and height covers the whole map view.
        val all = ScreenBox(ScreenCoordinate(0.0, 0.0), ScreenCoordinate(mapView.width.toDouble(), mapView.height.toDouble()))
        // Turns each feature's source id into a layer id by replacing "source" with "layer", so a
        // source named x-source is reported as x-layer.
        mapboxMap.queryRenderedFeatures(RenderedQueryGeometry(all), RenderedQueryOptions(null, null)) { result ->
            features = result.value.orEmpty().map { it.source.replace("source", "layer") to it.feature }
        }
        return features
    }

    /**
     * Keeps only LineString features, each as its coordinates. GeoJSON stores longitude first, so
     * every pair is swapped to latitude first.
     */
    private fun Mapbox10Fragment.lines() = shown().mapNotNull { (it.second.geometry() as? LineString)?.coordinates()?.map { p -> p.latitude() to p.longitude() } }

    /**
     * Keeps only Point features, as latitude-longitude pairs in the same order.
     */
    private fun Mapbox10Fragment.points() = shown().mapNotNull { (it.second.geometry() as? Point)?.let { p -> p.latitude() to p.longitude() } }

    /** A finger down and up just above [lat],[lng], clear of the photos hanging from it (or at the map's corner). */
    private fun MapView.tap(lat: Double? = null, lng: Double? = null) {
        // With no coordinates the tap lands at pixel (5, 5), the map's corner. Otherwise
        // pixelForCoordinate converts the point, which takes longitude first.
        val at = if (lat == null || lng == null) ScreenCoordinate(5.0, 5.0) else mapboxMap.pixelForCoordinate(Point.fromLngLat(lng, lat))
        SignedIn.tap(this, at.x.toFloat(), at.y.toFloat() - 8)
    }

    @Test
    fun theProfileMapOpensItsOutingsFullScreenAndAnOutingWhoseMapOpensFullScreen() {
        SignedIn.user()
        // Cast to FragmentActivity so maps() and map() can walk its fragments.
        val main = SignedIn.start(MainActivity::class.java) as FragmentActivity
        main.findViewById<View>(R.id.navigation_profile).performClick()
        val profileMap = map(main, "evvatia-outings-layer")
        // The profile map shows a single outing point.
        assertEquals(listOf(45.978 to 6.889), profileMap.points()) // Lac Blanc, this month
        // Two photos hang from that point as views added over the map.
        assertEquals(2, profileMap.addedPicturesView.size)
        // Tapping the point opens the outing and tapping the corner opens the viewer. The outing's
        // intent is taken right away, so viewer() then receives the viewer's intent.
        profileMap.mapView.tap(45.978, 6.889)
        val outing = SignedIn.nextStarted()
        profileMap.mapView.tap()
        val profileViewer = viewer()
        val full = map(profileViewer, "evvatia-outings-layer")
        assertEquals(listOf(45.978 to 6.889), full.points())
        assertEquals(2, full.addedPicturesView.size)

        // The outing point opens outing 3.
        assertEquals(3, outing.getIntExtra("outing_id", 0))
        val detail = SignedIn.start(OutingDetailActivity::class.java, outing)
        val detailMap = map(detail, LINE)
        val track = listOf(45.9603 to 6.888, 45.97 to 6.887, 45.978 to 6.889) // route 4
        // toSet ignores order and merges points drawn at the same place.
        assertEquals(listOf(track), detailMap.lines())
        assertEquals(setOf(45.978 to 6.889, 45.9603 to 6.888), detailMap.points().toSet()) // the summit, the start and end
        detailMap.mapView.tap()
        val outingViewer = viewer()
        val outingFull = map(outingViewer, LINE)
        assertEquals(listOf(track), outingFull.lines())
        // The viewer draws the same points as the detail map, in the same order.
        assertEquals(detailMap.points(), outingFull.points())
    }

    /**
     * Takes the last launched intent, so it has to follow the tap that launched the viewer.
     */
    private fun viewer() = SignedIn.start(FullscreenMapViewerActivity::class.java, SignedIn.nextStarted())

    @Test
    fun theFullScreenMapShowsItsSummitAgainOnceRecreated() {
        SignedIn.user()
        val main = SignedIn.start(MainActivity::class.java)
        SummitDetailActivity.show(main, 7)
        map(SignedIn.start(SummitDetailActivity::class.java, SignedIn.nextStarted()), MARKERS).mapView.tap()
        // recreate() tears the viewer down and builds it again, and the summit marker must still
        // be drawn afterwards.
        val viewer = Robolectric.buildActivity(FullscreenMapViewerActivity::class.java, SignedIn.nextStarted()).setup().recreate()
        assertEquals(listOf(45.978 to 6.889), map(viewer.get(), MARKERS).points())
    }

    @Test
    fun aSummitARouteAndATrackOpenFullScreenAndTheTrackMapIsSnappedForItsOuting() {
        SignedIn.user()
        val main = SignedIn.start(MainActivity::class.java)
        SummitDetailActivity.show(main, 7) // Lac Blanc, as an outing's summit link opens it
        val summit = map(SignedIn.start(SummitDetailActivity::class.java, SignedIn.nextStarted()), MARKERS)
        assertEquals(listOf(45.978 to 6.889), summit.points())
        summit.mapView.tap()
        assertEquals(listOf(45.978 to 6.889), map(viewer(), MARKERS).points())

        RouteDetailActivity.show(main, 4, false)
        val route = map(SignedIn.start(RouteDetailActivity::class.java, SignedIn.nextStarted()), LINE)
        route.mapView.tap()
        assertEquals(listOf(listOf(45.9603 to 6.888, 45.97 to 6.887, 45.978 to 6.889)), map(viewer(), LINE).lines())

        TrackViewActivity.show(main, 1) // Alice's Lac Blanc loop, as her track list opens it
        val screen = SignedIn.start(TrackViewActivity::class.java, SignedIn.nextStarted())
        val track = map(screen, LINE)
        // The track is drawn as one line of eight coordinates.
        assertEquals(8, track.lines().single().size)
        track.mapView.tap()
        // The viewer shows exactly the track screen's line.
        assertEquals(track.lines(), map(viewer(), LINE).lines())
        // "I've done it": the outing form draws the track on a map of its own and keeps a snapshot of it.
        screen.findViewById<View>(R.id.btnIveDoneIt).performClick()
        val form = SignedIn.start(AddOutingActivity::class.java, SignedIn.nextStarted())
        SignedIn.until("the snapshot taken") { form.findViewById<View>(R.id.btnSaveOuting).isEnabled }
        val holder = form.findViewById<View>(R.id.mapHolder)
        // The snapshot is the only file in the app's external "jpeg" files directory; single()
        // fails on zero files or several.
        val snapshot = BitmapFactory.decodeFile(form.getExternalFilesDir("jpeg")!!.listFiles()!!.single().path)
        // The snapshot has the same pixel size as the view that holds the map.
        assertEquals(holder.width to holder.height, snapshot.width to snapshot.height)
    }

    @Test
    fun aProfileWithoutOutingsHasNoMap() {
        // A fresh user with no outings.
        ServerCalls.signUp("nomap@example.com")
        SignedIn.user("nomap@example.com", "secret42")
        val main = SignedIn.start(MainActivity::class.java) as FragmentActivity
        main.findViewById<View>(R.id.navigation_profile).performClick()
        SignedIn.until("the empty highlights") { main.findViewById<View>(R.id.layoutNoMatchingData)?.isShown == true }
        // Once the empty state shows, the profile holds no Mapbox fragment at any depth.
        assertEquals(listOf<Mapbox10Fragment>(), maps(main.supportFragmentManager))
    }
}
