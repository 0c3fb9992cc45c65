/*
 * Drives a live recording from start to saved outing under Robolectric. The tracking screen starts
 * the service, and the test then feeds it barometer readings and location fixes and turns its loop
 * by hand. Two private extensions reach into the service by reflection, so each fix and each loop
 * pass happens exactly when the test calls it. The main looper is idled for minutes between steps
 * to move the clock. The test then checks the screen's statistics, the outing form that finishing
 * opens, and the outing the upload leaves on the server. A second test checks the premium gate,
 * and that a recording left marked active comes back at launch until it is discarded.
 */
package com.evvatia.w

import android.Manifest
import android.content.DialogInterface
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import com.evvatia.w.activities.outings.AddOutingActivity
import com.evvatia.w.activities.outings.ContentPickerListActivity
import com.evvatia.w.store.premium.PremiumStoreComposeActivity
import com.evvatia.w.tracking.TrackingActivity
import com.evvatia.w.tracking.TrackingLocationRequestHelper
import com.evvatia.w.tracking.TrackingService
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

/**
 * Job: live tracking. The service's own clock is the device clock (its package is instrumented so
 * that System.currentTimeMillis follows Robolectric's), so minutes pass between fixes as on a walk.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.evvatia.w.tracking"])
class TrackingTest {
    companion object {
        /**
         * Reads TestServer.server once before any test of the class; the value is dropped, and
         * only the access matters.
         */
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    private val app = ApplicationProvider.getApplicationContext<EvvatiaApplication>()
    /**
     * A getter, so each use calls getInstance(app) again instead of keeping one result.
     */
    private val helper get() = TrackingLocationRequestHelper.getInstance(app)

    /**
     * Runs before every test, so a value one test stores does not reach the next, such as the
     * "tracking-active" flag the second test sets.
     */
    @Before
    fun noRecording() = helper.clear()

    /** The fused provider (Google Play services) is not on this host: a fix reaches the callback the service registered. */
    private fun TrackingService.fix(lat: Double, lng: Double, alt: Double) {
        // Reads the service's private locationCallback field by reflection; if that field is
        // renamed, getDeclaredField throws and every fix fails. The result is passed straight to
        // onLocationResult on the calling thread.
        val callback = TrackingService::class.java.getDeclaredField("locationCallback").apply { isAccessible = true }.get(this) as LocationCallback
        // Each call delivers one Location from provider "fused" with 5 m horizontal and vertical
        // accuracy and a speed of 1 m/s, set alongside the position.
        callback.onLocationResult(LocationResult.create(listOf(Location("fused").apply {
            latitude = lat; longitude = lng; altitude = alt; accuracy = 5f; verticalAccuracyMeters = 5f; speed = 1f
        })))
    }

    /** A reading of the barometer (hPa), which the service prefers to GPS altitudes. */
    private fun pressure(hPa: Float) = shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
        .setSensor(sensors.getDefaultSensor(Sensor.TYPE_PRESSURE)).setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_HIGH)
        .setTimestamp(0).setValues(floatArrayOf(hPa)).build())

    /**
     * Resolved on each use; both the pressure sensor the first test adds and the events pressure()
     * sends go through this manager's shadow.
     */
    private val sensors get() = app.getSystemService(SensorManager::class.java)

    /** One turn of the service's 10-second loop. */
    private fun TrackingService.tick() = (TrackingService::class.java.getDeclaredField("mainLoop").apply { isAccessible = true }.get(this) as Runnable).run()

    /**
     * Runs every main-looper task due within n minutes and moves the clock that far.
     */
    private fun minutes(n: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(n))

    @Test
    fun aRecordingOfFedLocationsBecomesAnOuting() {
        // Opens the add menu for a paid account and picks the tracking item; the screen it starts
        // is taken from the next started intent.
        addMenu("dave@example.com", paid = true, item = R.id.add_menu_item_tracking)
        val screen = SignedIn.start(TrackingActivity::class.java, SignedIn.nextStarted())
        // The permissions and a pressure sensor are put in place before Start is pressed. Without
        // the sensor, getDefaultSensor(TYPE_PRESSURE) returns null and pressure() has nothing to
        // send from.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_PRESSURE))
        screen.findViewById<View>(R.id.btnStart).performClick()
        // Robolectric does not run a started service by itself: it is built from the intent the
        // screen started, created, and given one start command (flags 0, start id 1).
        val service = Robolectric.buildService(TrackingService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
        // Starting puts the service in the foreground, and tapping its notification opens the
        // tracking screen.
        assertEquals(667, shadowOf(service).lastForegroundNotificationId)
        val tapped = shadowOf(shadowOf(service).lastForegroundNotification.contentIntent).savedIntent
        assertEquals(TrackingActivity::class.java.name, tapped.component?.className)

        // Three readings, each 5 hPa lower than the last, are paired with three fixes. GPS
        // altitude stays at 1000 m on every fix, so any climb reported has to come from the
        // barometer.
        val hPa = floatArrayOf(900f, 895f, 890f)
        for ((k, p) in hPa.withIndex()) {
            // Two minutes pass before every reading but the first, so the three fixes span four
            // minutes.
            if (k > 0) minutes(2)
            pressure(p)
            // Each fix moves 0.005° north (about 556 m) and 0.002° east (about 155 m at this
            // latitude), so each leg is about 577 m. The two legs add up to about 1154 m, which
            // the assertions below expect as "1.15 km" and "1154".
            service.fix(45.9 + k * 0.005, 6.87 + k * 0.002, 1000.0)
            // In every pass the reading comes first, then the fix, then one turn of the loop.
            service.tick()
        }
        // The first reading sets the level the next ones are compared with.
        val gain = SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, hPa[2]) - SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, hPa[1])
        // Only the drop from 895 to 890 hPa goes into the expected gain; the 900 to 895 step is
        // left out. The text must equal that difference rounded to whole metres with " m",
        // formatted in the default locale.
        SignedIn.until("the statistics") { screen.findViewById<TextView>(R.id.txtGainValue).text == String.format("%.0f m", gain) }
        // Kept so it can be compared after the pause.
        val moved = screen.findViewById<TextView>(R.id.txtMovedValue).text.toString()
        assertEquals("1.15 km", moved)

        // While paused, a fix 0.01° further north and a 10 hPa drop are fed in; the distance shown
        // after resuming must equal the one before.
        screen.findViewById<View>(R.id.btnPause).performClick()
        minutes(2); pressure(880f); service.fix(45.92, 6.88, 1000.0); service.tick()
        screen.findViewById<View>(R.id.btnResume).performClick()
        // Waits for Pause to show again, the sign that the screen reflects the resumed state.
        SignedIn.until("refreshed") { screen.findViewById<View>(R.id.btnPause).visibility == View.VISIBLE }
        assertEquals(moved, screen.findViewById<TextView>(R.id.txtMovedValue).text.toString())

        // Finish stops the service and opens the outing form.
        screen.findViewById<View>(R.id.btnFinish).performClick()
        assertEquals(TrackingService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        val form = SignedIn.start(AddOutingActivity::class.java, SignedIn.nextStarted())
        val save = form.findViewById<View>(R.id.btnSaveOuting)
        // Save is pressed only once the button is enabled; this wait is labelled as the map
        // snapshot's.
        SignedIn.until("the map snapshot") { save.isEnabled }
        // A photo added, then deleted, leaves only the add tile: the snapshot has no tile.
        SignedIn.pickPhoto(form)
        val photos = form.findViewById<RecyclerView>(R.id.photos_recyclerview)
        // The photo's tile sits at position 1, after the add tile.
        // findViewHolderForAdapterPosition returns null for a position that has no laid-out
        // holder, so the list is scrolled there first.
        photos.scrollToPosition(1)
        SignedIn.until("the photo's tile") { photos.findViewHolderForAdapterPosition(1) != null }
        photos.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.deleteBtn).performClick()
        assertEquals(1, photos.adapter!!.itemCount)
        // The name field opens a picker. The two activities are built separately and nothing
        // routes a result between them, so its result is handed back to the form by hand with
        // receiveResult.
        form.findViewById<View>(R.id.txtEditSummitOrOutingName).performClick()
        val pick = SignedIn.nextStarted()
        val picker = SignedIn.start(ContentPickerListActivity::class.java, pick)
        picker.findViewById<EditText>(R.id.search_edittext).apply { setText("Lac Blanc") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = picker.findViewById<RecyclerView>(R.id.fragment_search_recycler_view)
        // Waits for a search row whose route name shows "Lac Blanc", then clicks the first such
        // row.
        SignedIn.until("the route found") { results.rows().any { it.findViewById<View>(R.id.item_search_route_name)?.shows("Lac Blanc") == true } }
        results.rows().first { it.findViewById<View>(R.id.item_search_route_name)?.shows("Lac Blanc") == true }.performClick()
        shadowOf(form).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        save.performClick()
        SignedIn.until("the form closes") { form.isFinishing }
        // Once the form has closed, the upload work is run directly and must succeed.
        assertEquals(ListenableWorker.Result.success(), runUpload())

        // Reads the outings back from the server and takes the first one returned.
        val outing = Backend.outings("dave@example.com", 4).first()
        val properties = outing["properties"].asJsonObject
        // The distance is the two legs traced above, in metres. elev_gain is the same rounded gain
        // as on screen, without the unit.
        assertEquals("1154", properties["distance"].asString)
        assertEquals(String.format("%.0f", gain), properties["elev_gain"].asString)
        // Three coordinates: the fix sent while paused is not part of the geometry.
        assertEquals(3, outing["geometry"].asJsonObject["coordinates"].asJsonArray.size())
        assertEquals(1, outing["media"].asJsonArray.size()) // the map snapshot
        // Deletes the outing so it does not remain on the server for later runs.
        Backend.delete("dave@example.com", outing["id"].asInt)
    }

    @Test
    fun trackingNeedsPremiumAndARecordingComesBackAtLaunchUntilDiscarded() {
        // Without premium, the tracking item opens the premium store instead of the tracking
        // screen.
        addMenu("dave@example.com", paid = false, item = R.id.add_menu_item_tracking)
        assertEquals(PremiumStoreComposeActivity::class.java.name, SignedIn.nextStarted().component?.className)

        signInWithPremium("dave@example.com", paid = true)
        // Marks a recording as active before the main screen starts; MainActivity then starts the
        // tracking screen itself, which is taken as the next started intent.
        helper.putValue("tracking-active", true)
        SignedIn.start(MainActivity::class.java)
        val screen = SignedIn.start(TrackingActivity::class.java, SignedIn.nextStarted())
        // Pause is visible, so the screen shows the recording as running.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btnPause).visibility)
        // Cancel asks for confirmation. Pressing the positive button and then idling the looper
        // lets the discard run.
        screen.findViewById<View>(R.id.btnCancel).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TrackingService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        assertTrue(screen.isFinishing)
        // The default is true, so false here means the flag was written as false, not merely
        // absent.
        assertFalse(helper.getBooleanValue("tracking-active", true))
    }
}
