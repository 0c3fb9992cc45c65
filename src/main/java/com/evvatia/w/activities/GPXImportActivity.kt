/*
 * Previews a GPX file before import: it shows the track on an embedded Mapbox map, a table of
 * statistics and an elevation chart, then lets the user continue to saving or to the premium
 * store. onCreate resolves the file URI, attaches the map fragment and observes the view model.
 * When the fragment reports onMapLoaded, the view model parses the file and computes a
 * GPXAnalysis. The analysis observer draws the parsed track, fills the statistics table, draws the
 * chart and hides the loading shimmer, while a parse error shows a snackbar instead.
 */
package com.evvatia.w.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.format.DateUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.get
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.google.type.LatLng
import com.evvatia.w.R
import com.evvatia.w.databinding.ActivityGpxImportBinding
import com.evvatia.w.entities_json.GPXAnalysis
import com.evvatia.w.geo.toLatLng
import com.evvatia.w.map.presentation.base.Mapbox10Fragment
import com.evvatia.w.map.presentation.base.MapboxViewEmbeddedInterface
import com.evvatia.w.map.ui.FullscreenMapViewerActivity
import com.evvatia.w.store.premium.PremiumStoreComposeActivity
import com.evvatia.w.store.premium.data.PremiumStoreComposeCarousselSlide
import com.evvatia.w.utils.ChartConfiguration
import com.evvatia.w.utils.Utils
import com.evvatia.w.viewmodel.GPXImportViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.ticofab.androidgpxparser.parser.domain.Track
import io.ticofab.androidgpxparser.parser.domain.TrackPoint
import io.ticofab.androidgpxparser.parser.domain.TrackSegment

/**
 * This is the number of cells per row in the statistics grid. Each row of cells uses one value
 * TableRow and one label TableRow.
 */
const val STATISTICS_ITEMS_PER_ROW = 3

/**
 * Two rows of three cells give six cells at most.
 */
const val STATISTICS_MAX_ITEMS = STATISTICS_ITEMS_PER_ROW * 2

@AndroidEntryPoint
class GPXImportActivity : Hilt_GPXImportActivity(), MapboxViewEmbeddedInterface {

    val binding by lazy { ActivityGpxImportBinding.inflate(layoutInflater) }
    /**
     * This must be set before onMapLoaded runs, because that callback passes it to the view model.
     * onCreate assigns it before attaching the map fragment.
     */
    private lateinit var fileUri: Uri

    // --- View model
    private val gpxImportViewModel: GPXImportViewModel by viewModels()

    companion object {
        const val GPX_FILE_URI = "GPX_FILE_URI"
    }

    private lateinit var gpxFilePath: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A file opened from outside arrives as an ACTION_VIEW intent whose type contains gpx,
        // with the URI as its data. Otherwise the caller must supply the URI string in the
        // GPX_FILE_URI extra, and a missing extra throws.
        if (intent.action == Intent.ACTION_VIEW && intent.type!!.contains("gpx")) {
            fileUri = intent.data!!
        } else {
            gpxFilePath = intent.extras?.getString(GPX_FILE_URI)!!
            fileUri = Uri.parse(gpxFilePath)
        }

        initMapFragment()
        setupViewModelListeners()

        // --- Button import
        binding.btnContinue.setOnClickListener {
            // Go import screen
            if (gpxImportViewModel.currentUser.hasPremium()) {
                SaveTrackActivity.importTrack(this)
            } else {
                PremiumStoreComposeActivity.show(this, PremiumStoreComposeCarousselSlide.tracker)
            }
            // finish() runs on both branches, so the preview closes whichever screen opens next.
            finish()
        }

        addBackButton()
        showShimmer()
    }

    private fun setupViewModelListeners() {

        // --- View model
        gpxImportViewModel.gpxAnalysis.observe(this@GPXImportActivity) { content ->

            // Update map UI
            gpxImportViewModel.parsedGpx.value?.tracks?.let { route(it) }?.let {
                // The track is drawn only when parsedGpx already holds tracks. Otherwise the map
                // is left as it is, while the table and chart still update.
                displayTrack(
                    trackList = it,
                    displayStartEndMarkers = content.showStartEnd
                )
                // The map container becomes visible 100 ms after the track data is configured. The
                // Handler posts back to the thread the observer runs on.
                Handler().postDelayed({
                    binding.mapContainer.visibility = View.VISIBLE
                }, 100)
            }

            // Rest of the UI
            showTrackingData(content)
            // --- Chart
            ChartConfiguration.configure(binding.lineChart)
            // The chart is configured again on every emission, before the data is added.
            drawChart(content)

            // Stop shimmer
            binding.shimmerViewContainer.stopShimmer()
            binding.shimmerViewContainer.visibility = View.GONE
        }

        // Display error
        gpxImportViewModel.errorIdLiveData.observe(this@GPXImportActivity) {
            // Every error id shows the same message, because the id itself is not used.
            snackbarBottom(R.string.gpx_import_file_cannot_parse_error, R.color.red_error)
        }
    }

    private fun initMapFragment() {
        // After the activity is recreated, the fragment manager restores the tagged fragment, so
        // returning here avoids adding a second one.
        if (supportFragmentManager.findFragmentByTag("Mapbox10Fragment") != null) {
            return
        }

        // commitNow attaches the fragment synchronously, so displayTrack can find it by tag as
        // soon as this method returns.
        val dynamicFragment: Fragment = Mapbox10Fragment.newInstance(embedded = true).apply {
            setEmbeddedListener(this@GPXImportActivity)
        }

        // Create dynamic fragment. Attach tag to find it later in FragmentManager
        supportFragmentManager.beginTransaction().replace(
            R.id.mapContainer, dynamicFragment, "Mapbox10Fragment"
        ).commitNow()
    }

    override fun onMapClicked() {
        // This passes null when the file has not been parsed yet.
        FullscreenMapViewerActivity.showTrack(
            this,
            gpxImportViewModel.parsedGpx.value?.tracks?.let { route(it) })
    }

    /**
     * Parsing is deferred until the map reports that it has loaded. Both calls read the same
     * fileUri.
     */
    override fun onMapLoaded() {
        // Parse track
        gpxImportViewModel.parseGPX(fileUri, contentResolver)
        // Get statistics
        gpxImportViewModel.getGPXAnalysis(fileUri, contentResolver)
    }

    private fun showShimmer() {
        binding.shimmerViewContainer.visibility = View.VISIBLE
        binding.shimmerViewContainer.startShimmer()
    }

    override fun onResume() {
        super.onResume()
    }

    // ---------------------------
    // --- MAP UI
    // ---------------------------

    // --- Display track in map
    private fun displayTrack(
        trackList: List<LatLng>,
        displayStartEndMarkers: Boolean
    ) {
        // Display track map
        val mapFragment =
            supportFragmentManager.findFragmentByTag("Mapbox10Fragment") as Mapbox10Fragment?
                ?: return
        // The method has already returned before this point if no fragment carries the tag.
        mapFragment.resetCamera()
        mapFragment.configureDataToDisplay(
            latLngs = trackList,
            summit = null,
            route = null,
            pictures = null,
            displayTrackStartEndMarkers = displayStartEndMarkers,
            trackColourId = R.color.colorPrimary
        )
    }

    // --- Load track in memory
    fun route(gpxTracks: List<Track>): List<LatLng> {
        // This flattens every track's segments, then every segment's points, keeping the file's
        // order. No tracks gives an empty list.
        val segments: MutableList<TrackSegment> = ArrayList()
        for (track in gpxTracks) {
            segments.addAll(track.trackSegments)
        }
        val pointList: MutableList<TrackPoint> = ArrayList()
        for (segment in segments) {
            pointList.addAll(segment.trackPoints)
        }

        // Convert to W format
        return pointList.map { it.toLatLng() }
    }

    // ---------------------------
    // --- TABLE UI
    // ---------------------------

    private fun showTrackingData(
        gpxAnalysis: GPXAnalysis
    ) {

        // This is the next free grid index. Indices 0 to 2 go to the first pair of rows and 3 to 5
        // to the second, so items must be added in increasing order.
        var numTrackingData = 0

        // --- Distance
        gpxAnalysis.distance?.let {
            // Distance is in metres, so 12340.0 becomes "12.34 km". String.format uses the default
            // locale, so the decimal separator can differ between devices.
            val stringValue = String.format("%.2f km", it / 1000)
            val stringLabel = getString(R.string.label_distance)
            addStatistic(stringValue, stringLabel, numTrackingData)
            numTrackingData++
        }

        // --- Evg gain
        val stringValue = String.format("%.0f m", gpxAnalysis.elevationGain)
        // Elevation gain and loss are always added, so at least two cells are filled.
        val stringLabel = getString(R.string.label_elevation_gain)
        addStatistic(stringValue, stringLabel, numTrackingData)
        numTrackingData++

        // --- Evg loss
        val stringValueLoss = String.format("%.0f m", gpxAnalysis.elevationLoss)
        val stringLabelLoss = getString(R.string.label_elevation_loss)
        addStatistic(stringValueLoss, stringLabelLoss, numTrackingData)
        numTrackingData++

        // --- Time
        if (gpxAnalysis.distance != null && (gpxAnalysis.duration
                ?: 0) > 0
        ) {
            // Time needs a distance and a positive duration. formatElapsedTime treats the duration
            // as seconds, so 3725 gives "1:02:05".
            gpxAnalysis.duration?.let {
                val stringValueTime = DateUtils.formatElapsedTime(it.toLong())
                val stringLabelTime = getString(R.string.label_time)
                addStatistic(stringValueTime, stringLabelTime, numTrackingData)
                numTrackingData++
            }
        }

        // --- Avg speed
        if (gpxAnalysis.distance != null && gpxAnalysis.duration != null) {
            val distance = gpxAnalysis.distance ?: 0.0
            val duration = gpxAnalysis.duration ?: 0
            // Metres per second times 3.6 gives km/h: 10000 m over 3600 s is about 2.78 m/s, shown
            // as "10.0 km/h". A duration of 0 makes the quotient infinite or NaN, and the
            // following check keeps that out.
            val speedKmPerHour: Double = ((distance / duration) * 3.6)
            if (speedKmPerHour > 0 && duration > 0) {
                val stringValueSpeed = String.format("%.1f km/h", speedKmPerHour)
                val stringLabelSpeed = getString(R.string.label_average_speed)
                addStatistic(stringValueSpeed, stringLabelSpeed, numTrackingData)
                numTrackingData++
            }
        }

        // --- Fill fields
        while ((numTrackingData >= 4) && (numTrackingData < 6)) {
            addInvisibleItem(numTrackingData)
            numTrackingData++
        }
        while (numTrackingData < 3) {
            addInvisibleItem(numTrackingData)
            numTrackingData++
        }
    }

    /**
     * @param numTrackingData Index of the item in the table
     */
    private fun addStatistic(
        stringValue: String,
        stringLabel: String,
        numTrackingData: Int
    ) {
        // Inflating with a root attaches the new views to that row and returns the row itself,
        // which is why the result is cast to TableRow and indexed. numTrackingData % 3 is the slot
        // within the row, so index 4 is slot 1 of the second pair. That slot exists only if the
        // row's earlier indices were added first.
        val (tableRowValue, tableRowLabel) = getTableRows(numTrackingData)

        // Add value
        val layoutInflaterValue = layoutInflater.inflate(
            R.layout.statistics_tablerow_value_item,
            tableRowValue
        ) as TableRow
        (layoutInflaterValue[numTrackingData % 3] as TextView).text = stringValue

        // Add Label
        val layoutInflaterLabel = layoutInflater.inflate(
            R.layout.statistics_tablerow_label_item,
            tableRowLabel
        ) as TableRow
        (layoutInflaterLabel[numTrackingData % 3] as TextView).text = stringLabel
    }

    private fun addInvisibleItem(numTrackingData: Int) {
        // This adds the same views as addStatistic but makes them invisible rather than gone. They
        // keep their space, so the visible cells stay aligned to the grid.
        val (tableRowValue, tableRowLabel) = getTableRows(numTrackingData)

        // Add value
        val layoutInflaterValue = layoutInflater.inflate(
            R.layout.statistics_tablerow_value_item,
            tableRowValue
        ) as TableRow
        (layoutInflaterValue[numTrackingData % 3] as TextView).visibility = View.INVISIBLE

        // Add Label
        val layoutInflaterLabel = layoutInflater.inflate(
            R.layout.statistics_tablerow_label_item,
            tableRowLabel
        ) as TableRow
        (layoutInflaterLabel[numTrackingData % 3] as TextView).visibility = View.INVISIBLE
    }

    private fun getTableRows(numTrackingData: Int): Pair<ViewGroup, ViewGroup> {
        // Any index of 3 or more, including 6 and above, goes to the second pair.
        return if (numTrackingData < 3) {
            Pair(binding.tableRow1, binding.tableRow2)
        } else {
            Pair(binding.tableRow3, binding.tableRow4)
        }
    }

    // ---------------------------
    // --- Chart
    // ---------------------------
    private fun drawChart(
        gpxAnalysis: GPXAnalysis
    ) {
        // The chart's existing data and first data set are reused when present and created
        // otherwise. Entries are appended to them, not replaced.
        val data = binding.lineChart.data ?: LineData().also {
            binding.lineChart.data = it
        }

        // Check if the line set exists or not
        var values = data.getDataSetByIndex(0)
        if (values == null) {
            // If the first line set does not exist, create it.
            values = ChartConfiguration.createDefaultSet()
            data.addDataSet(values)
        }

        // Add data
        try {
            // A null elevationProfile throws at !!, and the catch prints the stack trace, leaving
            // the chart with no new entries. Each profile point maps distance to x and elevation
            // to y.
            gpxAnalysis.elevationProfile!!.forEach {
                values?.addEntry(Entry(it.distance.toFloat(), it.elevation.toFloat()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Mark the data as changed and update the UI
        data.notifyDataChanged()
        // Both the data and the chart must be told about the change before invalidate redraws the
        // chart.
        binding.lineChart.notifyDataSetChanged()
        binding.lineChart.invalidate()
    }

    // ---------------------------
    // --- TOP TOOLBAR
    // ---------------------------

    // --- Back button
    private fun addBackButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home arrow behaves like the back key, and the result of super is still returned
            // for every item.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    // ---------------------------
    // --- DEFAULT UI ELEMENTS
    // ---------------------------

    /**
     * @param stringId message
     * @param colourId colour resource
     */
    protected fun snackbarBottom(stringId: Int, colourId: Int) {
        // The snackbar is shown with no action attached.
        Utils.showDefaultSnackbar(binding.root, this, stringId, colourId, null)
    }


}
