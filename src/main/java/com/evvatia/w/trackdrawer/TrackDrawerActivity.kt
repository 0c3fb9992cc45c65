/*
 * Hosts a map fragment on which the user builds a track by tapping waypoints or drawing freehand
 * strokes, with a collapsible elevation panel below. Map callbacks from the fragment read the
 * ViewModel's draw-mode and auto-matching flags to decide whether points go straight into the
 * ViewModel or are first sent for map matching. A matching result comes back through an observed
 * LiveData and is appended by drawAListOfPoints. The busy flag blocks taps between a matching
 * request and its result. Waypoint changes ask the ViewModel for a fresh analysis, whose observer
 * redraws the chart and the distance and elevation figures.
 */
package com.evvatia.w.trackdrawer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.doOnLayout
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CameraState
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.attribution.attribution
import com.evvatia.w.R
import com.evvatia.w.activities.SaveTrackActivity
import com.evvatia.w.databinding.ActivityTrackDrawerBinding
import com.evvatia.w.map.presentation.base.MapBoxMapTrackDrawInterface
import com.evvatia.w.map.presentation.base.Mapbox10Fragment
import com.evvatia.w.map.presentation.base.deleteFreeDrawLayer
import com.evvatia.w.map.presentation.base.displayFreeDraw
import com.evvatia.w.map.presentation.base.displayGhostTrackPoint
import com.evvatia.w.map.presentation.base.displayTrack
import com.evvatia.w.map.presentation.base.displayTrackPoint
import com.evvatia.w.map.presentation.base.getAutoMatchingBtn
import com.evvatia.w.map.presentation.base.getDrawModeBtn
import com.evvatia.w.map.presentation.base.getRedoBtn
import com.evvatia.w.map.presentation.base.getUndoBtn
import com.evvatia.w.map.presentation.base.removeTrackPointAnnotation
import com.evvatia.w.map.presentation.base.updateTrackPointAnnotation
import com.evvatia.w.utils.ChartConfiguration
import com.evvatia.w.utils.UIUtils
import com.evvatia.w.utils.Utils
import com.evvatia.w.utils.ui.CoachPopupSharedPrefHelper
import com.evvatia.w.utils.ui.TwoRowsCoachPopup
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

const val ACTION_CLOSE_AFTER_SAVING = 1

const val TIME_TO_CLOSE = 2

@AndroidEntryPoint
class TrackDrawerActivity : Hilt_TrackDrawerActivity(), MapBoxMapTrackDrawInterface {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    val binding: ActivityTrackDrawerBinding by lazy {
        ActivityTrackDrawerBinding.inflate(layoutInflater)
    }
    lateinit var mapFragment: Mapbox10Fragment

    private var lineData: LineData? = null

    /**
     * Camera handed in through the intent; it is applied once in onStyleLoaded and then cleared.
     */
    private var cameraState: CameraState? = null

    //Free draw & Auto match
    private var shouldDraw: Boolean = false
    /**
     * Set when a matching request starts and cleared only when its result is delivered; while set,
     * map taps are ignored.
     */
    private var busy: Boolean = false

    //Dragging the analysis view
    private var isDragging = false
    /**
     * Set the first time the user collapses the panel and never reset, after which adding points
     * no longer expands the panel automatically.
     */
    private var wasRetracted = false
    var isExtended = false
    /**
     * Height of draggableView after its first layout; the collapsed and expanded heights are 80 dp
     * below and above it.
     */
    private var initialHeight = 0

    private val trackDrawerViewModel: TrackDrawerViewModel by viewModels()

    /**
     * Map coordinates gathered during one freehand stroke; emptied when the finger lifts.
     */
    var freeDrawPoints: ArrayList<Point> = arrayListOf()

    /**
     * Drawing needs a camera zoom strictly above this, so at exactly 10 the minimum-zoom warning
     * is shown instead.
     */
    private val minZoomLevel = 10
    private val initialZoolLevel = 15.0

    companion object {
        /**
         * Passes the camera as a serializable extra, so onCreate can read it back and
         * onStyleLoaded can centre the map on it.
         */
        fun show(context: Context, cameraState: CameraState?) {
            val intent = Intent(context, TrackDrawerActivity::class.java)
            intent.putExtra("CAMERA_STATE", cameraState as Serializable?)
            context.startActivity(intent)
        }

        fun show(context: Context) {
            val intent = Intent(context, TrackDrawerActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Pairs a waypoint with the id of its map annotation, so its icon can later be restyled or
     * removed.
     */
    data class WaypointAnnotation(val point: Point, val annotationId: Long)


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        intent?.extras?.let {
            cameraState = it.get("CAMERA_STATE") as CameraState?
        }

        Utils.logEvent(this, "Track drawer opened")

        mapFragment = Mapbox10Fragment.newInstanceTrackDraw()
        // commitNow attaches the fragment synchronously, so the zoom and listener calls below
        // reach an attached fragment.
        supportFragmentManager.beginTransaction().replace(R.id.mapContainer, mapFragment)
            .commitNow()
        mapFragment.setZoomLevelOnUserLocation(initialZoolLevel)
        mapFragment.setTrackDrawListener(this)

        addBackButton()
        setupDraggableView()
        ChartConfiguration.configureTrackDraw(binding.lineChart)


        // Each new analysis rebuilds the chart and shows distance in km (12345 m gives "12.35 km")
        // plus rounded elevation gain and loss.
        trackDrawerViewModel.gpxAnalysis.observe(this) {
            drawChart()

            binding.distance.text = String.format("%.2f km", it.distance?.div(1000F))
            binding.elevationGain.text = String.format("%.0f m", it.elevationGain)
            binding.elevationLoss.text = String.format("%.0f m", it.elevationLoss)

        }

        // Matched points replace the ghost marker and are appended to the track, and tapping is
        // enabled again.
        trackDrawerViewModel.mapMatchResult.observe(this) {
            trackDrawerViewModel.deleteGhostPoint()
            drawAListOfPoints(it)
            busy = false
        }


        trackDrawerViewModel.trackPoints.observe(this) {
            displayTrack(mapFragment, it)
        }

        // A ghost point emitted with no waypoint removes its annotation from the map.
        trackDrawerViewModel.ghostPoint.observe(this) {
            if (it.waypoint == null) {
                removeTrackPointAnnotation(mapFragment, it.mapboxId)
            }
        }

        initTrackDrawButtonsState()

        trackDrawerViewModel.init()


        // Starts collapsed, with chart and no-elevation text hidden. The height is read once the
        // panel has been laid out; before that it is 0.
        binding.lineChart.visibility = View.GONE
        binding.noElevationTv.visibility = View.GONE
        // If the panel measures 600 px and 80 dp is 160 px, it starts at 440 px and extending sets
        // it to 760 px.
        binding.draggableView.doOnLayout {
            initialHeight = it.height
            resizeDraggableView(initialHeight - UIUtils.dpToPx(80, this))
        }

    }


    /**
     * Appends a list of points, either a match result or a raw freehand stroke, to the track. If a
     * track is already started, the current latest waypoint only goes back to the normal icon. If
     * not, the first point becomes the starting waypoint and first track point. The whole list is
     * then appended, its last point becomes the newest waypoint, and the analysis is refreshed.
     */
    private fun drawAListOfPoints(matchPoints: java.util.ArrayList<Point>) {
        // An empty list adds nothing and leaves the waypoints and the analysis untouched.
        if (matchPoints.isEmpty()) return

        if (trackDrawerViewModel.isTrackDrawingInProgress()) {
            updateTrackPointAnnotation(
                mapFragment,
                trackDrawerViewModel.getLatestWayPointAdded().annotationId,
                R.drawable.ic_track_creation_waypoint
            )
        } else {
            val annotationId = displayTrackPoint(mapFragment, matchPoints[0], baseContext)
            trackDrawerViewModel.addWayPoint(WaypointAnnotation(matchPoints[0], annotationId))
            updateTrackPointAnnotation(
                mapFragment,
                trackDrawerViewModel.getLatestWayPointAdded().annotationId,
                R.drawable.ic_track_creation_waypoint
            )
            trackDrawerViewModel.addTrackPoints(listOf(matchPoints[0]))
        }
        // Any exception while appending is swallowed, so the analysis request and the panel update
        // below still run.
        try {
            addListOfPointsToTrack(matchPoints)
        } catch (e: Exception) {
            // Transparent
        }
        trackDrawerViewModel.getGPXAnalysis()
        // The panel expands automatically only until the user has collapsed it once.
        if (trackDrawerViewModel.shouldDisplayAnalysis() && !wasRetracted) {
            extendAnalysisView()
        }
    }

    private fun initTrackDrawButtonsState() {
        // Each flag recolours its button: primary colour when true, light grey otherwise.
        trackDrawerViewModel.autoMatching.observe(this) {
            setupButtonState(it, getAutoMatchingBtn(mapFragment))
        }
        // Undo and redo are also clickable only while their flag is true.
        trackDrawerViewModel.undo.observe(this) {
            setupButtonState(it, getUndoBtn(mapFragment))
            updateTouchableState(it, getUndoBtn(mapFragment))
        }
        trackDrawerViewModel.redo.observe(this) {
            setupButtonState(it, getRedoBtn(mapFragment))
            updateTouchableState(it, getRedoBtn(mapFragment))
        }

        trackDrawerViewModel.drawModeSingleTap.observe(this) {
            if (it) {
                getDrawModeBtn(mapFragment).setImageResource(R.drawable.ic_waypoint)
            } else {
                getDrawModeBtn(mapFragment).setImageResource(R.drawable.ic_draw)
            }
        }
    }

    private fun setupButtonState(newValue: Boolean?, imageButton: ImageButton) {
        if (newValue == true) {
            imageButton.setColorFilter(getColor(R.color.primary500))
        } else {
            imageButton.setColorFilter(getColor(R.color.lightGrey))
        }
    }

    private fun updateTouchableState(newValue: Boolean?, imageButton: ImageButton) {
        imageButton.isClickable = newValue!!
    }


    /**
     * This function draws the elevation profile chart
     */
    private fun drawChart() {

        // clear() drops the chart's data, so the lookup below finds none and a fresh LineData and
        // default dataset are built on each redraw.
        binding.lineChart.clear()
        lineData?.clearValues()
        lineData = binding.lineChart.data
        if (lineData == null) {
            lineData = LineData()
            binding.lineChart.data = lineData
        }

        var dataSet = lineData?.getDataSetByIndex(0)

        if (dataSet == null) {
            dataSet = ChartConfiguration.createDefaultSet()
            lineData?.addDataSet(dataSet)
        }

        //Add every point of the elevation profile to the chart
        try {
            // Each profile sample becomes one entry, with distance on x and elevation on y; a null
            // profile throws at the !! and is caught, leaving the chart empty.
            for (elevation in trackDrawerViewModel.gpxAnalysis.value?.elevationProfile!!) {
                try {
                    dataSet?.addEntry(
                        Entry(
                            elevation.distance.toFloat(),
                            elevation.elevation.toFloat()
                        )
                    )
                } catch (nullPointException: Exception) {
                    // Fall back to a zero elevation for this distance
                    dataSet?.addEntry(
                        Entry(
                            elevation.distance.toFloat(),
                            0F
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        lineData?.let {
            lineData?.notifyDataChanged()
            binding.lineChart.notifyDataSetChanged()
            binding.lineChart.invalidate()
        }

    }



    /******************************************************************************************/
    /******************************* UI functions **********************************************/
    /*******************************************************************************************/


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_draw_track, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The toolbar up arrow and the system back button both go through discardView.
        when (item.itemId) {
            android.R.id.home -> {
                /***
                 * back pressed
                 */
                discardView()
            }
        }

        when (item.itemId) {
            R.id.saveTrack -> {
                Utils.logEvent(this, "Tap on save Track creation")
                SaveTrackActivity.createTrack(this)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * This function will dismiss the view if no track point has been added
     */
    private fun discardView() {
        if (trackDrawerViewModel.isTrackDrawingInProgress()) showDiscardDialog()
        else {
            onBackPressedDispatcher.onBackPressed()
        }
    }


    /**
     * This function add a back button on the toolbar
     */
    private fun addBackButton() {
        if (supportActionBar != null) {
            // showing the back button in action bar
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
    }



    /******************************************************************************************/
    /******************************* Map listeners ********************************************/
    /*******************************************************************************************/

    override fun onMapLoaded() {
        mapFragment.computeCompassTopMargin(false, binding.trackDrawerChipGroup.height)
        showCoachIfNeeded()
    }

    /**
     * Shows the draw-mode and auto-matching coach popups in sequence only the first time, then
     * records that they were shown.
     */
    private fun showCoachIfNeeded() {
        val prefs = CoachPopupSharedPrefHelper()
        if (prefs.isAlreadyShown(this)) {
            // Nothing to do
            return
        }
        TwoRowsCoachPopup.displayPopupsInSequence(
            this,
            getDrawModeBtn(mapFragment),
            getAutoMatchingBtn(mapFragment)
        )
        prefs.coachShowed(this)
    }

    /**
     * Handles a map tap in single-tap mode. With auto-matching on and a track started, the tap
     * shows a ghost marker and requests a match from the latest waypoint to it. With auto-matching
     * on and no track, the tap becomes the first waypoint and track point. With auto-matching off,
     * the previous latest waypoint goes back to the normal icon and the tap is added as a new
     * waypoint. Points added directly clear the redo history.
     */
    override fun onMapClickListener(point: Point) {
        if (mapFragment.mapView.mapboxMap.cameraState.zoom > minZoomLevel) {
            // Taps made while a match is pending are dropped.
            if (busy) return
            else if (trackDrawerViewModel.drawModeSingleTap.value == true) {

                if (trackDrawerViewModel.autoMatching.value == true) {

                    if (trackDrawerViewModel.isTrackDrawingInProgress()) {
                        // The ghost marker stands in for the tap until the match result replaces
                        // it.
                        drawGhostWaypoint(point)
                        matchMapboxDirections(point)
                    } else {
                        val annotationId = displayTrackPoint(mapFragment, point, baseContext)
                        trackDrawerViewModel.addWayPoint(
                            WaypointAnnotation(
                                point,
                                annotationId
                            )
                        )
                        trackDrawerViewModel.addTrackPoints(listOf(point))
                        if (trackDrawerViewModel.shouldDisplayAnalysis() && !wasRetracted) {
                            extendAnalysisView()
                        }
                        trackDrawerViewModel.clearRedoList()
                    }

                } else {

                    if (trackDrawerViewModel.isTrackDrawingInProgress()) {
                        updateTrackPointAnnotation(
                            mapFragment,
                            trackDrawerViewModel.getLatestWayPointAdded().annotationId,
                            R.drawable.ic_track_creation_waypoint
                        )
                    }
                    val annotationId = displayTrackPoint(mapFragment, point, baseContext)
                    trackDrawerViewModel.addWayPoint(
                        WaypointAnnotation(
                            point,
                            annotationId
                        )
                    )
                    trackDrawerViewModel.getGPXAnalysis()
                    if (trackDrawerViewModel.shouldDisplayAnalysis() && !wasRetracted) {
                        extendAnalysisView()
                    }
                    trackDrawerViewModel.clearRedoList()

                }
            }
        } else {
            Utils.showTopSnackbar(
                binding.root,
                this,
                R.string.drawer_alert_minimum_zoom,
                R.color.yellow_warning
            )
        }


    }

    private fun drawGhostWaypoint(point: Point) {
        val annotationId = displayGhostTrackPoint(mapFragment, point, baseContext)
        trackDrawerViewModel.setGhostPoint(TrackDrawerViewModel.GhostPoint(point, annotationId))
    }


    /**
     * Requests a match for the segment from the latest waypoint to the tapped point and blocks
     * further taps until the result arrives.
     */
    private fun matchMapboxDirections(point: Point) {
        val points = java.util.ArrayList<Point>()
        points.add(trackDrawerViewModel.getLatestWayPointAdded().point)
        points.add(point)

        busy = true
        val accessToken = getString(R.string.mapboxAccessToken)

        trackDrawerViewModel.fetchMapMatch(points, accessToken)
    }

    /**
     * Requests a match for a freehand stroke, with the latest waypoint put in front when one is
     * given, so the matched path joins the existing track.
     */
    private fun matchMapboxDirections(lastPoint: Point?, points: List<Point>) {
        val listPoint = java.util.ArrayList<Point>()
        if (lastPoint != null) listPoint.add(lastPoint)
        listPoint.addAll(points)

        busy = true
        val accessToken = getString(R.string.mapboxAccessToken)

        trackDrawerViewModel.fetchMapMatch(listPoint, accessToken)

    }

    /**
     * In freehand mode a long press arms drawing. The map view's touch listener then converts each
     * event's pixel position to a map coordinate, forwards it and consumes the event. Once the
     * stroke ends, shouldDraw is false and the listener returns false, passing touches back to the
     * map; the listener itself stays installed.
     */
    override fun onMapLongClickListener(point: Point) {
        if (mapFragment.mapView.mapboxMap.cameraState.zoom > minZoomLevel) {
            if (trackDrawerViewModel.drawModeSingleTap.value == false) {
                shouldDraw = true
                mapFragment.mapView.setOnTouchListener { _, event ->

                    if (shouldDraw) {
                        val point = mapFragment.mapView.mapboxMap.coordinateForPixel(
                            ScreenCoordinate(event.x, event.y)
                        )
                        onTouchListener(event, point)
                        true
                    } else false
                }

            }
        } else {
            Utils.showTopSnackbar(
                binding.root,
                this,
                R.string.drawer_alert_minimum_zoom,
                R.color.yellow_warning
            )
        }
    }


    /**
     * Collects a freehand stroke: each move adds a coordinate and redraws the preview line. On
     * lift the preview is removed, and the stroke is either sent for matching, with a ghost marker
     * at the lift point, or added directly.
     */
    override fun onTouchListener(motionEvent: MotionEvent, point: Point) {
        if (mapFragment.mapView.mapboxMap.cameraState.zoom > minZoomLevel) {
            if (trackDrawerViewModel.drawModeSingleTap.value == false) {
                if (motionEvent.action == MotionEvent.ACTION_MOVE) {
                    freeDrawPoints.add(point)
                    displayFreeDraw(mapFragment, freeDrawPoints.toMutableList())
                }

                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    deleteFreeDrawLayer(mapFragment)

                    if (trackDrawerViewModel.autoMatching.value == true) {


                        drawGhostWaypoint(point)

                        if (trackDrawerViewModel.isTrackDrawingInProgress()) {
                            // toMutableList hands over a copy of the stroke, because
                            // freeDrawPoints is cleared right after the request is made.
                            matchMapboxDirections(
                                trackDrawerViewModel.getLatestWayPointAdded().point,
                                freeDrawPoints.toMutableList()
                            )
                        } else {
                            matchMapboxDirections(
                                null,
                                freeDrawPoints.toMutableList()
                            )
                        }
                    } else {
                        // With auto-matching off, the raw stroke goes straight onto the track.
                        drawAListOfPoints(freeDrawPoints.toMutableList() as java.util.ArrayList<Point>)
                    }

                    freeDrawPoints.clear()
                    shouldDraw = false
                }
            }
        } else {
            Utils.showTopSnackbar(
                binding.root,
                this,
                R.string.drawer_alert_minimum_zoom,
                R.color.yellow_warning
            )
        }
    }

    override fun onStyleLoaded() {
        mapFragment.mapView.attribution.updateSettings {
            // Offset between the attribution button and the MapView edge.
            marginBottom = 100F
            marginLeft = 10F
        }
        // The intent's camera is applied on the first style load and then dropped, so later style
        // loads keep the user's current view.
        cameraState?.let {
            val cameraOptions =
                CameraOptions.Builder().center(it.center).zoom(it.zoom)
                    .build()
            mapFragment.mapboxMap.apply {
                setCamera(cameraOptions)
            }
            cameraState = null
        }

    }

    //Handle track point
    private fun addListOfPointsToTrack(pointsList: List<Point>) {
        // Appends all the given points and makes the last one a new waypoint; for a three-point
        // stroke, the third point becomes the waypoint.
        trackDrawerViewModel.addTrackPoints(pointsList)

        // Needs a non-empty list; drawAListOfPoints returns early on empty input before it gets
        // here.
        val point = pointsList.toList()[pointsList.size - 1]
        val annotationId = displayTrackPoint(mapFragment, point, baseContext)
        trackDrawerViewModel.addWayPoint(WaypointAnnotation(point, annotationId))

        trackDrawerViewModel.getGPXAnalysis()
        if (trackDrawerViewModel.shouldDisplayAnalysis() && !wasRetracted) {
            extendAnalysisView()
        }
        // New points make the redo history stale, so it is cleared.
        trackDrawerViewModel.clearRedoList()

    }

    /**
     * Dispatches clicks from the map fragment's track buttons by view id.
     */
    override fun onClick(imageBtn: View?) {
        when (imageBtn?.id) {
            R.id.btnUndo -> {
                if (trackDrawerViewModel.isTrackDrawingInProgress()) {
                    // The waypoint leaves the ViewModel only if its annotation was actually
                    // removed; the new latest waypoint then gets the focused icon.
                    if (removeTrackPointAnnotation(
                            mapFragment,
                            trackDrawerViewModel.getLatestWayPointAdded().annotationId
                        )
                    ) {
                        trackDrawerViewModel.removeWayPoint()
                        if (trackDrawerViewModel.isTrackDrawingInProgress()) {
                            updateTrackPointAnnotation(
                                mapFragment,
                                trackDrawerViewModel.getLatestWayPointAdded().annotationId,
                                R.drawable.ic_track_creation_waypoint_focused
                            )
                        }
                    }
                }
                // The analysis is refreshed either way, and chart visibility is checked again if
                // the panel is open.
                trackDrawerViewModel.getGPXAnalysis()
                if (isExtended) {
                    showAnalysisState()
                }
            }
            R.id.btnRedo -> {
                if (trackDrawerViewModel.isTrackDrawingInProgress()) {
                    updateTrackPointAnnotation(
                        mapFragment,
                        trackDrawerViewModel.getLatestWayPointAdded().annotationId,
                        R.drawable.ic_track_creation_waypoint // Color normal des waypoints
                    )
                }
                // Restores the last removed track points, redraws the excluded waypoint and adds
                // it back as the newest waypoint.
                trackDrawerViewModel.addLatestRemovedTrackPoints()
                val annotationId = displayTrackPoint(
                    mapFragment,
                    trackDrawerViewModel.getLatestWayPointExcluded().point,
                    baseContext
                )
                trackDrawerViewModel.addWayPoint(
                    WaypointAnnotation(
                        trackDrawerViewModel.getLatestWayPointExcluded().point,
                        annotationId
                    ), true
                )
                trackDrawerViewModel.getGPXAnalysis()
                if (isExtended) {
                    showAnalysisState()
                }
            }

            R.id.btnAutoMatching -> {
                trackDrawerViewModel.autoMatching.apply {

                    // The colour and toast describe the state being switched to, so false here
                    // means auto-matching is turning on; the flag must be non-null for the toggle
                    // below.
                    if (value == false) {
                        (imageBtn as ImageView).setColorFilter(getColor(R.color.primary500))
                        UIUtils.showInformationToast(
                            baseContext,
                            R.string.drawer_auto_matching_on,
                            imageBtn
                        )
                    } else {
                        (imageBtn as ImageView).setColorFilter(getColor(R.color.lightGrey))
                        UIUtils.showInformationToast(
                            baseContext,
                            R.string.drawer_auto_matching_off,
                            imageBtn
                        )
                    }
                    trackDrawerViewModel.setAutoMatching(!value!!)
                }
            }
            R.id.btnMode -> {

                // The icon and toast likewise show the new mode: false (freehand) switches to
                // single-tap with the waypoint icon.
                if (trackDrawerViewModel.drawModeSingleTap.value == false) {
                    (imageBtn as ImageView).setImageResource(R.drawable.ic_waypoint)
                    UIUtils.showInformationToast(
                        baseContext,
                        R.string.drawer_waypoint_mode,
                        imageBtn
                    )

                } else {
                    (imageBtn as ImageView).setImageResource(R.drawable.ic_draw)
                    UIUtils.showInformationToast(
                        baseContext,
                        R.string.drawer_freehand_mode, imageBtn
                    )
                }
                (imageBtn as ImageView).setColorFilter(getColor(R.color.primary500))
                trackDrawerViewModel.drawModeSingleTap.apply {
                    trackDrawerViewModel.setSingleTapDrawMode(!value!!)
                }
            }
        }
    }

    /******************************************************************************************/
    /******************************* Draggable ************************************************/
    /*******************************************************************************************/

    private fun setupDraggableView() {
        // Returns true for every event, so the panel consumes all its touches; each release or
        // cancel toggles between collapsed and expanded.
        binding.draggableView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isDragging = false
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isDragging = false

                    // When the touch ends, toggle between collapsed and expanded
                    if (isExtended) {
                        retractAnalysisView()
                    } else {
                        extendAnalysisView()
                    }
                }
            }
            true
        }
    }

    private fun extendAnalysisView() {
        resizeDraggableView(initialHeight + UIUtils.dpToPx(80, this))
        isExtended = true
        showAnalysisState()
    }

    /**
     * Shows the chart when the ViewModel has analysis to display, otherwise the no-elevation text.
     */
    private fun showAnalysisState() {
        if (trackDrawerViewModel.shouldDisplayAnalysis()) {
            binding.lineChart.visibility = View.VISIBLE
            binding.noElevationTv.visibility = View.GONE
        } else {
            binding.noElevationTv.visibility = View.VISIBLE
            binding.lineChart.visibility = View.GONE
        }
    }

    private fun retractAnalysisView() {
        wasRetracted = true
        resizeDraggableView(initialHeight - UIUtils.dpToPx(80, this))
        isExtended = false
        binding.lineChart.visibility = View.GONE
        binding.noElevationTv.visibility = View.GONE
    }

    /**
     * The value becomes dragContent's absolute height; it is not added to the current height.
     */
    private fun resizeDraggableView(deltaY: Int) {
        val params = binding.dragContent.layoutParams as CoordinatorLayout.LayoutParams
        params.height = deltaY
        binding.dragContent.layoutParams = params
    }


    /**
     * This function will be called when we back press on the device and
     * dismiss the view if no track point has been added
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        discardView()
    }

    /******************************************************************************************/
    /*********************** Discard  *********************************************************/
    /******************************************************************************************/

    /**
     * Discard dialog
     */
    private fun showDiscardDialog() {
        val alertDialogBuilder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.dialogEULA))
        // Discard leaves through the back dispatcher; cancel only logs the tap and closes the
        // dialog.
        alertDialogBuilder.setPositiveButton(R.string.discard) { _, _ ->
            onBackPressedDispatcher.onBackPressed()
        }.setNegativeButton(R.string.cancel) { dialog, _ ->
            Utils.logEvent(this, "Tap on cancel Track creation")
            dialog.dismiss()
        }
            .setMessage(R.string.drawer_cancel_alert_description)
            .setTitle(R.string.drawer_cancel_alert_title)
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The screen finishes only for request code 1 with result code 2, the values of
        // ACTION_CLOSE_AFTER_SAVING and TIME_TO_CLOSE.
        if (requestCode == 1) {
            if (resultCode == 2) {
                finish()
            }
        }
    }
}
