/*
 * Drives the recording screen from the tracking preferences. The buttons write state keys such as
 * tracking-active, tracking-paused and the time stamps. While the activity is resumed, a runnable
 * on the main looper calls updateScreen every second, reading those keys back to set the button
 * visibility, the statistics and the chart. The map side waits for onMapLoaded, and redraws are
 * skipped while the stored JSON matches what was last drawn. binding and mapFragment are lateinit,
 * so getAllControls has to run before the other hooks touch them.
 */
package com.evvatia.w.tracking

import android.Manifest
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.evvatia.w.R
import com.evvatia.w.activities.outings.AddOutingActivity
import com.evvatia.w.databinding.ActivityTrackingBinding
import com.evvatia.w.databinding.TrackingStatsBinding
import com.evvatia.w.entities.Position
import com.evvatia.w.entities_json.Statistic
import com.evvatia.w.map.domain.model.MapAvailable
import com.evvatia.w.map.presentation.base.Mapbox10Fragment
import com.evvatia.w.map.presentation.base.MapboxMapTrackerInterface
import com.evvatia.w.map.presentation.base.RouteFollow
import com.evvatia.w.map.presentation.base.displayRouteToFollow
import com.evvatia.w.map.presentation.base.listenToPositionChanges
import com.evvatia.w.map.presentation.base.moveCameraToTrack
import com.evvatia.w.map.presentation.base.prepareRouteTracksLayer
import com.evvatia.w.map.presentation.base.removePositionChangeListener
import com.evvatia.w.map.presentation.base.setCameraOnUserPosition
import com.evvatia.w.map.presentation.base.updateTrackerLineString
import com.evvatia.w.shared.ObjectSingleton
import com.evvatia.w.utils.ChartConfiguration
import com.evvatia.w.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Live tracking of an outing: starts, pauses, resumes, finishes or cancels the TrackingService
 * recording, and shows the recorded line (and the route followed, if any) on the map with the
 * running statistics. The state lives in the tracking preferences (TrackingLocationRequestHelper),
 * so the screen can be closed and reopened while the service records.
 */
@AndroidEntryPoint
class TrackingActivity : Hilt_TrackingActivity(), MapboxMapTrackerInterface {

    /**
     * Hands over the route chosen elsewhere; it is cleared when a recording is discarded.
     */
    @Inject
    lateinit var objectSingleton: ObjectSingleton

    private lateinit var binding: ActivityTrackingBinding
    private lateinit var statsBinding: TrackingStatsBinding
    private lateinit var mapFragment: Mapbox10Fragment

    private val handler = Handler(Looper.getMainLooper())
    private val gson = Gson()
    /**
     * True at launch and after each locate tap; the position listener clears it once it has moved
     * the camera.
     */
    private var followUser = true
    /**
     * Set in onMapLoaded. Until then, neither the refresh loop, the callbacks nor onDestroy makes
     * a map call.
     */
    private var mapReady = false
    /**
     * Hold the locations and statistics JSON last drawn. Setting one to empty forces a redraw at
     * the next check, unless the stored value is empty as well.
     */
    private var drawnLocations = ""
    private var drawnStatistics = ""

    /**
     * Reschedules itself every REFRESH_INTERVAL_MS. onResume posts it and onPause removes it, so
     * polling only happens while the screen is in front.
     */
    private val refresh = object : Runnable {
        override fun run() {
            updateScreen()
            handler.postDelayed(this, REFRESH_INTERVAL_MS)
        }
    }

    /**
     * The camera goes to the user's position once, at the first fix and after each locate tap.
     */
    private val positionListener = OnIndicatorPositionChangedListener { point ->
        if (followUser) {
            mapFragment.setCameraOnUserPosition(point)
            followUser = false
        }
    }

    /**
     * Registered as a property, before the activity starts, as the result API requires. If basic
     * location permission is still missing after the prompt, nothing starts.
     */
    private val locationPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            if (Utils.permissionLocationBasic(this)) startTracking()
        }

    /**
     * The route followed, if the user chose one before starting.
     */
    private var trackedRoute: RouteFollow? = null

    override fun getKeyObject() {
        trackedRoute = objectSingleton.getTrackedRoute()
    }

    override fun getAllControls() {
        binding = ActivityTrackingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statsBinding = TrackingStatsBinding.inflate(layoutInflater, binding.mapBottomsheet, true)
        ChartConfiguration.configure(statsBinding.lineChart)

        // After recreation the fragment manager already holds the map, found by its tag, so a
        // second one is not added. commitNow attaches a new map at once, before configureListeners
        // sets its listener.
        mapFragment = supportFragmentManager.findFragmentByTag(MAP_FRAGMENT_TAG) as Mapbox10Fragment?
            ?: Mapbox10Fragment.newInstance(false).also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.mapContainer, it, MAP_FRAGMENT_TAG)
                    .commitNow()
            }
    }

    override fun configureListeners() {
        mapFragment.setTrackerListener(this)
        binding.btnStart.setOnClickListener { onStartTapped() }
        binding.btnPause.setOnClickListener { pauseTracking() }
        binding.btnResume.setOnClickListener { resumeTracking() }
        binding.btnFinish.setOnClickListener { finishTracking() }
        binding.btnCancel.setOnClickListener { onCancelTapped() }
        binding.btnHide.setOnClickListener {
            // Closes the screen without stopping TrackingService; onResume clears the flag when
            // the screen is opened again.
            helper().putValue("tracking-minimised", true)
            finish()
        }
    }

    override fun populateUi() {
        updateScreen()
    }

    override fun onResume() {
        super.onResume()
        helper().putValue("tracking-minimised", false)
        handler.post(refresh)
    }

    override fun onPause() {
        // Removing the callback ends the loop; otherwise the runnable would keep posting itself
        // after the screen had left.
        handler.removeCallbacks(refresh)
        super.onPause()
    }

    override fun onDestroy() {
        // The listener is only added in onMapLoaded, so it is only removed once the map has
        // loaded.
        if (mapReady) mapFragment.removePositionChangeListener(positionListener)
        super.onDestroy()
    }

    //region Tracking states
    private fun onStartTapped() {
        if (Utils.permissionLocationBasic(this)) {
            startTracking()
        } else {
            locationPermissionRequest.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
        }
    }

    private fun startTracking() {
        Utils.logEvent(this, "Tracking started")
        // Runs before the new keys are written, so the values of this recording are kept.
        Utils.clearStoredValues(applicationContext)
        // Stored as JSON so that followedRoute can still draw the route after the screen is
        // reopened.
        trackedRoute?.let { helper().putValue("following-route", gson.toJson(it)) }
        helper().putValue("time-start", System.currentTimeMillis())
        helper().putValue("tracking-active", true)
        ContextCompat.startForegroundService(this, Intent(this, TrackingService::class.java))
        // A new recording starts with empty caches, so the first stored line and chart get drawn.
        drawnLocations = ""
        drawnStatistics = ""
        updateScreen()
    }

    private fun pauseTracking() {
        helper().putValue("time-pause", System.currentTimeMillis())
        helper().putValue("tracking-paused", true)
        updateScreen()
    }

    /**
     * The start time moves by the length of the pause, so the elapsed time leaves the pause out.
     */
    private fun resumeTracking() {
        // A missing pause time defaults to now, which gives a zero shift. Example: start 0, paused
        // at 600000 and resumed at 900000 give pausedFor 300000 and a new start of 300000. At
        // 1200000 the clock then reads 900000 ms, the 15 minutes actually recorded.
        val pausedFor = System.currentTimeMillis() - helper().getLongValue("time-pause", System.currentTimeMillis())
        helper().putValue("time-start", helper().getLongValue("time-start", 0L) + pausedFor)
        helper().putValue("time-pause", 0L)
        helper().putValue("tracking-paused", false)
        updateScreen()
    }

    /**
     * Recording stops (the service with it); the outing form then takes the stored locations and
     * statistics.
     */
    private fun finishTracking() {
        // Resuming first folds an open pause into the start time before time-stop is written.
        if (Utils.currentlyPaused(this)) resumeTracking()
        helper().putValue("time-stop", System.currentTimeMillis())
        helper().putValue("tracking-active", false)
        helper().putValue("tracking-paused", false)
        stopService(Intent(this, TrackingService::class.java))
        Utils.logEvent(this, "Tracking finished")

        val intent = Intent(this, AddOutingActivity::class.java)
        intent.putExtra(AddOutingActivity.EXTRA_TRACKED, true)
        // The route id extra is added only when a route was followed.
        trackedRoute?.let { intent.putExtra(AddOutingActivity.EXTRA_ROUTE_ID, it.id) }
        startActivity(intent)
        finish()
    }

    private fun onCancelTapped() {
        // Nothing has been recorded yet, so the screen closes without asking.
        if (!isTrackingStarted()) {
            finish()
            return
        }
        AlertDialog.Builder(this)
            .setTitle(R.string.tracking_cancel_alert_title)
            .setMessage(R.string.tracking_cancel_alert_description)
            .setPositiveButton(R.string.discard) { _, _ ->
                Utils.logEvent(this, "Tracking cancelled")
                stopService(Intent(this, TrackingService::class.java))
                Utils.clearStoredValues(applicationContext)
                // Also forgets the chosen route, so a later recording does not follow it.
                objectSingleton.setTrackedRoute(null)
                finish()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * A paused recording still counts as started.
     */
    private fun isTrackingStarted() = Utils.currentlyTracking(this) || Utils.currentlyPaused(this)
    //endregion

    //region Screen
    private fun updateScreen() {
        val tracking = Utils.currentlyTracking(this)
        val paused = Utils.currentlyPaused(this)
        // Start shows only when not tracking. Pause and Resume swap with the paused flag, and
        // Finish and Hide show throughout a recording.
        binding.btnStart.isVisible = !tracking
        binding.btnPause.isVisible = tracking && !paused
        binding.btnResume.isVisible = tracking && paused
        binding.btnFinish.isVisible = tracking
        binding.btnHide.isVisible = tracking

        // The waiting message shows only while recording without a GPS fix.
        statsBinding.locationUpdatesResult.visibility =
            if (tracking && !Utils.haveFix(this)) View.VISIBLE else View.GONE
        statsBinding.locationUpdatesResult.setText(R.string.waiting_for_gps)

        if (tracking) updateStatistics(paused)
        if (mapReady) updateTrackLine()
    }

    private fun updateStatistics(paused: Boolean) {
        val start = helper().getLongValue("time-start", 0L)
        // While paused, the clock stops at the pause time; with no start stored, the time stays
        // zero. Example: start 1000000 and now 1125500 give 125 s, shown as 02:05.
        val end = if (paused) helper().getLongValue("time-pause", 0L) else System.currentTimeMillis()
        val elapsedSeconds = if (start > 0) (end - start) / 1000 else 0L
        val distance = helper().getDoubleValue("distance-in-metres", 0.0)
        val gain = helper().getDoubleValue("elevation-gain", 0.0)
        val loss = helper().getDoubleValue("elevation-loss", 0.0)
        val speed = helper().getDoubleValue("current-speed", 0.0)
        val gainSeconds = helper().getIntValue("elevation-gain-seconds", 0)

        // Example: 12345 m shows as 12.35 km, and 300 m gained over 1800 s of climbing shows as
        // 600 m/h. With no climbing time, the VAM field shows a dash instead of dividing by zero.
        with(statsBinding) {
            txtTimeValue.text = DateUtils.formatElapsedTime(elapsedSeconds)
            txtMovedValue.text = String.format("%.2f km", distance / 1000)
            txtGainValue.text = String.format("%.0f m", gain)
            txtLossValue.text = String.format("%.0f m", loss)
            // m/s to km/h
            txtSpeedValue.text = String.format("%.1f km/h", speed * 3.6)
            // Vertical ascent rate: metres gained per hour of climbing.
            txtVAMValue.text = if (gainSeconds > 0) String.format("%.0f m/h", gain * 3600 / gainSeconds) else "-"
        }
        // Called on every tick; it returns early while the stored statistics are unchanged.
        updateChart()
    }

    private fun updateChart() {
        val json = helper().getStringValue("tracking-statistics", "")
        if (json == drawnStatistics) return
        drawnStatistics = json
        // An empty store gives an empty chart instead of being parsed.
        val statistics: List<Statistic> = if (json.isEmpty()) listOf() else
            gson.fromJson(json, object : TypeToken<List<Statistic>>() {}.type)
        val dataSet = ChartConfiguration.createDefaultSet()
        // Points missing distance or elevation are skipped; distance is the x value and elevation
        // the y.
        statistics.filter { it.distance != null && it.elevation != null }
            .forEach { dataSet.addEntry(Entry(it.distance, it.elevation)) }
        statsBinding.lineChart.data = LineData(dataSet)
        // notifyDataSetChanged and invalidate make the chart recompute and redraw with the new
        // data.
        statsBinding.lineChart.notifyDataSetChanged()
        statsBinding.lineChart.invalidate()
    }

    private fun updateTrackLine() {
        val json = helper().getStringValue("locations", "")
        if (json == drawnLocations) return
        drawnLocations = json
        val positions: List<Position> = if (json.isEmpty()) listOf() else
            gson.fromJson(json, object : TypeToken<List<Position>>() {}.type)
        // Point.fromLngLat takes longitude first.
        mapFragment.updateTrackerLineString(positions.map { Point.fromLngLat(it.lng, it.lat) })
    }

    private fun drawMapContent() {
        // Prepares the tracker layers before anything is drawn into them.
        mapFragment.prepareRouteTracksLayer()
        followedRoute()?.let { mapFragment.displayRouteToFollow(it) }
        // Clearing the cache makes updateTrackLine draw onto the freshly prepared layer instead of
        // skipping.
        drawnLocations = ""
        updateTrackLine()
    }

    /**
     * The route followed, as stored when the recording started, else the one chosen now.
     */
    private fun followedRoute(): RouteFollow? {
        val json = helper().getStringValue("following-route", "")
        return if (json.isNotEmpty()) gson.fromJson(json, RouteFollow::class.java) else trackedRoute
    }
    //endregion

    //region MapboxMapTrackerInterface
    override fun onMapLoaded() {
        mapReady = true
        drawMapContent()
        mapFragment.listenToPositionChanges(positionListener)
    }

    override fun onMoveEnd() {
        if (mapReady) updateTrackLine()
    }

    override fun onLocateTapped() {
        followUser = true
        val json = helper().getStringValue("locations", "")
        // Without a fix there is no position to centre on, so the camera frames the recorded track
        // instead, if any points are stored.
        if (json.isNotEmpty() && !Utils.haveFix(this)) {
            val positions: List<Position> = gson.fromJson(json, object : TypeToken<List<Position>>() {}.type)
            if (positions.isNotEmpty()) mapFragment.moveCameraToTrack(positions.map { Point.fromLngLat(it.lng, it.lat) })
        }
    }

    /**
     * A new style comes without the tracker layers, so they are drawn again.
     */
    override fun didChangeMapLayer(mapLayer: MapAvailable) {
        // getStyle runs the redraw once the new style is available.
        if (mapReady) mapFragment.mapboxMap.getStyle { drawMapContent() }
    }
    //endregion

    private fun helper() = TrackingLocationRequestHelper.getInstance(applicationContext)

    companion object {
        // The tag under which the map fragment is found again after recreation.
        private const val MAP_FRAGMENT_TAG = "TrackingMap"
        private const val REFRESH_INTERVAL_MS = 1000L
    }
}
