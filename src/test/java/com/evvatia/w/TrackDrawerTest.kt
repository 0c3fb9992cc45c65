/*
 * Tests the track drawer map screen by sending synthetic touch events to the Mapbox MapView and
 * reading the drawn line back through drawn, then checks the saved track on the server. openDrawer
 * reaches the drawer through the shared addMenu helper as a paid user. It waits until the map
 * style is loaded and the view is laid out, then fixes the camera so that taps at fractions of the
 * map size land on the same area every run. The top-level signInWithPremium and addMenu helpers
 * are internal, so other tests in the package can reuse them. The last test checks both gates on
 * drawing: premium, and no recording under way.
 */
package com.evvatia.w

import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.evvatia.w.activities.SaveTrackActivity
import com.evvatia.w.activities.TrackViewActivity
import com.evvatia.w.activities.TracksActivity
import com.evvatia.w.addmenu.AddMenuBottomSheetFragment
import com.evvatia.w.map.presentation.base.trackLineGeoSource
import com.evvatia.w.store.premium.PremiumStoreComposeActivity
import com.evvatia.w.trackdrawer.TrackDrawerActivity
import com.evvatia.w.tracking.TrackingLocationRequestHelper
import com.evvatia.w.utils.UIUtils
import com.evvatia.w.viewmodel.TracksViewModel
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.revenuecat.purchases.Purchases
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job: the track drawer (draw by taps or freehand, matching, undo/redo, analysis, save). */
@RunWith(RobolectricTestRunner::class)
class TrackDrawerTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    private val app = ApplicationProvider.getApplicationContext<EvvatiaApplication>()

    /**
     * Down time and event time are both the current uptime; the final 0 passed to obtain is the
     * meta state.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
    }

    /**
     * Presses at x0 and holds for one second of main-looper time, then moves to x1 in `moves`
     * equal steps along a fixed y and lifts at x1. For example, from 0.7w to 0.2w in 300 moves,
     * each step moves by w/600 to the left. With moves = 0 the range 1..0 is empty, so only the
     * press, hold and lift happen.
     */
    private fun stroke(map: MapView, x0: Float, x1: Float, y: Float, moves: Int) {
        touch(map, MotionEvent.ACTION_DOWN, x0, y)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        for (k in 1..moves) touch(map, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * k / moves, y)
        touch(map, MotionEvent.ACTION_UP, x1, y)
    }

    /**
     * Reads the first feature of the map fragment's track line source as a LineString; an empty
     * list results when the source, its features or the first feature is missing.
     */
    private fun TrackDrawerActivity.drawn(): List<Point> =
        (mapFragment.trackLineGeoSource?.features?.firstOrNull()?.geometry() as LineString?)?.coordinates().orEmpty()

    /** The drawer from the add menu of a paid user, its map loaded and zoomed in above Chamonix. */
    private fun openDrawer(): TrackDrawerActivity {
        // The drawer is reached through the add menu as the paid user dave, since drawing needs
        // premium.
        addMenu("dave@example.com", paid = true, item = R.id.add_menu_item_draw_track)
        val drawer = SignedIn.start(TrackDrawerActivity::class.java, SignedIn.nextStarted())
        val map = drawer.mapFragment.mapView
        // The tap positions are fractions of the map's size, so the map must be laid out with a
        // nonzero width as well as have its style loaded.
        SignedIn.until("the map") { map.mapboxMap.getStyle() != null && map.width > 0 }
        // A fixed centre and zoom make the same screen fractions fall on the same ground in every
        // run.
        map.mapboxMap.setCamera(CameraOptions.Builder().center(Point.fromLngLat(6.87, 45.92)).zoom(14.0).build())
        return drawer
    }

    @Test
    fun aTrackDrawnByTapsAndStrokesIsMatchedAnalysedAndSaved() {
        val drawer = openDrawer()
        val map = drawer.mapFragment.mapView

        val w = map.width.toFloat()
        val h = map.height.toFloat()
        SignedIn.tap(map, w * 0.3f, h * 0.3f)
        SignedIn.tap(map, w * 0.6f, h * 0.4f)
        // Two taps give one segment; more than two points means it came back matched with points
        // in between, not as a straight two-point line.
        SignedIn.until("the matched segment") { drawer.drawn().size > 2 }
        SignedIn.tap(map, w * 0.7f, h * 0.7f)
        SignedIn.until("the second matched segment and the analysis") {
            // After the third tap, the wait ends once the distance text is filled and the last
            // point differs from the third point, showing the line has been extended.
            drawer.findViewById<TextView>(R.id.distance).text.isNotEmpty() && drawer.drawn().last() != drawer.drawn()[2]
        }
        val matched = drawer.drawn().size
        val chart = drawer.binding.lineChart
        // The elevation chart must hold at least one entry per drawn point.
        SignedIn.until("the elevation chart") { chart.isShown && (chart.data?.getDataSetByIndex(0)?.entryCount ?: 0) >= matched }
        // The extended panel height is 220 + 80 dp, converted to pixels for the drawer's display.
        assertEquals(UIUtils.dpToPx(220 + 80, drawer), drawer.binding.dragContent.layoutParams.height) // the panel, extended

        // Freehand: a long press then a stroke, matched (sent in chunks of 25 points), then one drawn as it is.
        val buttons = drawer.mapFragment.binding.drawTrackButtons
        buttons.btnMode.performClick()
        // A 300-move stroke from 0.7w back to 0.2w, starting where the third tap landed; more than
        // 30 new points shows the matched stroke has arrived.
        stroke(map, w * 0.7f, w * 0.2f, h * 0.7f, 300)
        SignedIn.until("the matched stroke") { drawer.drawn().size > matched + 30 }
        val stroked = drawer.drawn().size
        // With auto matching toggled off, the following four-move stroke must add exactly four
        // points, drawn as they are.
        buttons.btnAutoMatching.performClick()
        stroke(map, w * 0.2f, w * 0.1f, h * 0.8f, 4)
        SignedIn.until("the stroke drawn") { drawer.drawn().size == stroked + 4 }
        val points = drawer.drawn().size

        // Undo must drop points and redo must restore exactly the count from before.
        buttons.btnUndo.performClick()
        SignedIn.until("undone") { drawer.drawn().size < points }
        buttons.btnRedo.performClick()
        SignedIn.until("redone") { drawer.drawn().size == points }

        shadowOf(drawer).clickMenuItem(R.id.saveTrack)
        val save = SignedIn.nextStarted()
        // The save form is started from the intent the save menu item fired.
        val form = SignedIn.start(SaveTrackActivity::class.java, save)
        form.findViewById<EditText>(R.id.trackNameTxt).setText("Drawn above Chamonix")
        form.findViewById<View>(R.id.btnSaveTrack).performClick()
        SignedIn.until("saved") { form.isFinishing }
        assertEquals(TrackViewActivity::class.java.name, SignedIn.nextStarted().component?.className)
        // Robolectric does not deliver activity results on its own, so the form's result code is
        // passed back to the drawer under the intent that started it, after which the drawer
        // finishes.
        shadowOf(drawer).receiveResult(save, shadowOf(form).resultCode, null)
        assertTrue(drawer.isFinishing)

        // single fails unless the server holds exactly one track for user 4, the one just saved.
        val track = Backend.call("dave@example.com", "GET", "user/4/tracks/").second.asJsonArray.single().asJsonObject
        assertEquals("Drawn above Chamonix", track["name"].asString)
        // The saved geometry has as many coordinates as the drawn line had after redo.
        assertEquals(points, track["geometry"].asJsonObject["coordinates"].asJsonArray.size())
    }

    @Test
    fun aLongPressLiftedWithoutAStrokeDrawsNothing() {
        val drawer = openDrawer()
        val map = drawer.mapFragment.mapView
        val buttons = drawer.mapFragment.binding.drawTrackButtons
        buttons.btnMode.performClick()
        buttons.btnAutoMatching.performClick()
        // Equal start and end with no moves give a long press lifted in place.
        stroke(map, map.width * 0.5f, map.width * 0.5f, map.height * 0.5f, 0)
        // Idling lets any pending drawing work run before the line is checked for emptiness.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(drawer.drawn().isEmpty())
        assertFalse(drawer.isFinishing)
    }

    @Test
    fun drawingNeedsPremiumAndNoRecordingUnderWay() {
        // For an unpaid user the draw item opens the premium store instead of the drawer.
        addMenu("dave@example.com", paid = false, item = R.id.add_menu_item_draw_track)
        assertEquals(PremiumStoreComposeActivity::class.java.name, SignedIn.nextStarted().component?.className)

        signInWithPremium("dave@example.com", paid = true)
        // The helper's "tracking-active" value marks a recording as under way; the finally block
        // clears it so other tests start without one.
        TrackingLocationRequestHelper.getInstance(app).putValue("tracking-active", true)
        try {
            // Opens the tracks screen for user 4's created tracks in its online state.
            val tracks = SignedIn.start(TracksActivity::class.java, Intent(app, TracksActivity::class.java).putExtra("user_id", 4)
                .putExtra(TracksActivity.STATE, TracksViewModel.State.Online as Parcelable).putExtra(TracksActivity.TYPE, TracksViewModel.Type.Created as Parcelable))
            shadowOf(tracks).clickMenuItem(R.id.createTrack)
            // With a recording under way, the create-track item starts no screen.
            assertNull(shadowOf(app).nextStartedActivity)
        } finally {
            TrackingLocationRequestHelper.getInstance(app).clear()
        }
    }
}

/** Signs [email] in through the sign-in screen, holding the premium entitlement or not (only tests can grant it). */
internal fun signInWithPremium(email: String, paid: Boolean) {
    val app = ApplicationProvider.getApplicationContext<EvvatiaApplication>()
    SignedIn.user(email)
    // A paid sign-in ends with SignedIn.premium; the entitlement clear below runs only for unpaid
    // sign-ins.
    if (paid) return SignedIn.premium()
    Purchases.sharedInstance.activeEntitlementIds.clear()
    // After the clear, the wait holds until the app's fetchUserInfo call completes.
    SignedIn.await { app.revenueCatRepository.fetchUserInfo() }
}

/** Signs [email] in (see signInWithPremium), opens the main screen's add menu and taps [item]; returns the main screen. */
internal fun addMenu(email: String, paid: Boolean, item: Int): FragmentActivity {
    signInWithPremium(email, paid)
    val main = SignedIn.start(MainActivity::class.java) as FragmentActivity
    main.findViewById<View>(R.id.navigation_add).performClick()
    // The bottom sheet belongs to the child fragment manager of the main screen's first fragment;
    // pending transactions are run so it can be found by its tag, and the cast fails if it is
    // missing.
    val host = main.supportFragmentManager.fragments[0].childFragmentManager
    host.executePendingTransactions()
    (host.findFragmentByTag(AddMenuBottomSheetFragment.TAG) as DialogFragment).requireView().findViewById<View>(item).performClick()
    return main
}
