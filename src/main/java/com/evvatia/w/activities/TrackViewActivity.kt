/*
 * Shows one saved track, chosen by the id passed in the launch intent, and lets the user start an
 * outing from it, edit it, share its GPX file or keep it for offline use. On create, the view
 * model loads the track and the activity observes several LiveData streams. The loaded track fills
 * the text fields, the elevation chart and the statistics table, and starts GPX parsing. The
 * parsed points are then drawn in an embedded map fragment. That fragment is added on resume and
 * looked up by tag "Mapbox10Fragment", so it must be added before displayTrack runs. Starting an
 * outing or editing writes the track's data to shared stores and then finishes this screen.
 */
package com.evvatia.w.activities

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.format.DateUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.view.get
import com.cunoraz.tagview.TagView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.type.LatLng
import com.evvatia.w.R
import com.evvatia.w.activities.outings.AddOutingActivity
import com.evvatia.w.databinding.ActivityTrackViewBinding
import com.evvatia.w.entities.Position
import com.evvatia.w.entities_json.Statistic
import com.evvatia.w.entities_json.TrackProperties
import com.evvatia.w.filter.model.FilterActivityType
import com.evvatia.w.filter.view.FilterTag
import com.evvatia.w.map.presentation.base.Mapbox10Fragment
import com.evvatia.w.map.presentation.base.MapboxViewEmbeddedInterface
import com.evvatia.w.map.ui.FullscreenMapViewerActivity
import com.evvatia.w.store.premium.PremiumStoreComposeActivity
import com.evvatia.w.store.premium.data.PremiumStoreComposeCarousselSlide
import com.evvatia.w.tracking.TrackingLocationRequestHelper
import com.evvatia.w.utils.ChartConfiguration
import com.evvatia.w.utils.Utils
import com.evvatia.w.viewmodel.TrackViewViewModel
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import java.io.File
import java.nio.charset.Charset

@AndroidEntryPoint
class TrackViewActivity : Hilt_TrackViewActivity(), MapboxViewEmbeddedInterface {

    val binding: ActivityTrackViewBinding by lazy {
        ActivityTrackViewBinding.inflate(layoutInflater)
    }

    private val trackViewModel: TrackViewViewModel by viewModels()

    companion object {
        private const val TRACK_ID = "trackId"

        @JvmField
        val EDIT_TRACK_REASON: Int = 10001

        // Puts the track id in the extras under TRACK_ID, which setupDataBinding reads back. With
        // FLAG_ACTIVITY_SINGLE_TOP, an instance already on top of the task is reused instead of a
        // new one being stacked.
        fun show(
            context: Context,
            trackId: Int
        ) {
            val intent = Intent(context, TrackViewActivity::class.java).apply {
                Bundle().apply {
                    putInt(TRACK_ID, trackId)
                }.also {
                    putExtras(it)
                }
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before the observers are registered, because every observer
        // writes into binding views. The shimmer started here runs until the parsedGpx observer
        // stops it.
        setContentView(binding.root)
        setupDataBinding()
        binding.shimmerViewContainer.startShimmer()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. initMapFragment only adds the fragment when no fragment with its
        // tag exists, so returning to the screen does not create a second map.
        initMapFragment()
        addBackButton()
    }

    private fun setupDataBinding() {
        // A missing extra falls back to id 0, which is still passed to loadTrack.
        val trackId = intent.getIntExtra(TRACK_ID, 0)
        trackViewModel.loadTrack(trackId)
        trackViewModel
            .track
            .observe(this) { track ->
                binding.trackNameValue.text = track.name


                // Html.fromHtml turns the stored HTML into plain text. When nothing is left, the
                // value and its label are both hidden so that no empty heading remains.
                val description = Html.fromHtml(track.description).toString()
                if (description.isEmpty()) {
                    binding.trackDescriptionValue.visibility = View.GONE
                    binding.trackDescriptionTxt.visibility = View.GONE
                } else {
                    binding.trackDescriptionValue.visibility = View.VISIBLE
                    binding.trackDescriptionTxt.visibility = View.VISIBLE
                    binding.trackDescriptionValue.text = description
                }

                // Parsing fills parsedGpx, whose observer below draws the map. That is why
                // parsedGpx is expected to arrive after track holds a value.
                trackViewModel.parseGPX(track.gpx_file!!)

                binding.btnIveDoneIt.setOnClickListener {
                    // setupOutingData must run before AddOutingActivity starts, because it writes
                    // the locations and statistics into the tracking helper's store. The track
                    // JSON goes to preferences under "track-data".
                    setupOutingData()
                    Utils.putPref(this.applicationContext, "track-data", track.produceJson())
                    AddOutingActivity.showCreateFromTrack(this)
                    finish()
                }

                binding.btnExportTrack.setOnClickListener {
                    shareTrack()
                }
                drawChart(track.elevationProfile!!)
                showTrackingData(track.properties!!)

                // Makes the menu be prepared again, so onPrepareOptionsMenu can show the edit item
                // now that the track's creator is known.
                invalidateOptionsMenu()
            }


        trackViewModel.parsedGpx.observe(this){ tracksList ->

            trackViewModel.isOffline{
                // This runs inside the isOffline callback and reads showStartEnd from the track
                // already loaded. displayTrack does nothing if the map fragment is not yet
                // attached.
                displayTrack(tracksList, trackViewModel.track.value?.properties?.showStartEnd!!)

                // The map container becomes visible 100 ms after the points are handed to the
                // fragment, while the shimmer is stopped and removed at once.
                Handler().postDelayed({ //use a handler to delay setting the layout to visible
                    binding.mapContainer.visibility = View.VISIBLE

                }, 100)

                binding.shimmerViewContainer.stopShimmer()
                binding.shimmerViewContainer.visibility = View.GONE
            }
            // This is outside the isOffline callback, so the switch becomes usable as soon as
            // parsing finishes.
            binding.switchOfflineTrack.isEnabled = true
        }

        trackViewModel.selectedActivities.observe(this) { activities -> configureTagView(binding.activityTagView, activities) }

        trackViewModel.dowloadingLiveData.observe(this, ::bindDownloadingState)

        trackViewModel.offlineLiveData.observe(this, ::bindOfflineSwitch)

        // For premium users, the switch's new checked state picks download or delete, and that
        // state is then stored. Other users are sent to the store screen, and the checked-change
        // listener set in bindOfflineSwitch puts the switch back.
        binding.switchOfflineTrack.setOnClickListener {
            if (trackViewModel.currentUser.hasPremium()) {
                if(binding.switchOfflineTrack.isChecked){
                    trackViewModel.download()
                }else{
                    trackViewModel.deleteOffline()
                }

                trackViewModel.setOfflineValue(binding.switchOfflineTrack.isChecked)

            } else {
                PremiumStoreComposeActivity.show(this, PremiumStoreComposeCarousselSlide.tracker)
            }
        }

        }



    /**
     * Copies the current track into the tracking helper under fixed keys. It needs track,
     * geometry, elevationProfile and every properties value to be non-null, or the !! operators
     * throw.
     */
    private fun setupOutingData(){

        val track = trackViewModel.track.value!!
        val geoCoordinates = track.geometry!!



        var pos: ArrayList<Position> = arrayListOf()
        if(geoCoordinates.coordinates.isNotEmpty()){
            geoCoordinates.coordinates.forEach {
                // The first three values of each coordinate entry go into Position in their stored
                // order.
                pos.add(Position(it[0], it[1], it[2]))
            }

            // With an empty coordinate list, "locations" is not written at all, but the statistics
            // keys below still are.
            helper().putValue("locations", GsonBuilder().create().toJson(pos))
        }

        helper().putValue("tracking-statistics", Gson().toJson(trackViewModel.track.value!!.elevationProfile))
        helper().putValue("elevation-gain", trackViewModel.track.value!!.properties!!.elevationGain!!)
        helper().putValue("elevation-loss", trackViewModel.track.value!!.properties!!.elevationLoss!!)
        helper().putValue("distance-in-metres", trackViewModel.track.value!!.properties!!.distance!!)

    }

    private fun helper() = TrackingLocationRequestHelper.getInstance(applicationContext)

    private fun initMapFragment() {
                if (supportFragmentManager.findFragmentByTag("Mapbox10Fragment") == null) {
                    val fragment = Mapbox10Fragment.newInstance(true)
                    fragment.setEmbeddedListener(this)
                    // commitNow adds the fragment right away, so a later findFragmentByTag in
                    // displayTrack can find it without waiting for a pending transaction.
                    supportFragmentManager.beginTransaction().replace(R.id.mapContainer, fragment, "Mapbox10Fragment").commitNow()
                }


    }


    private fun displayTrack(
        trackList: List<LatLng>,
        displayStartEndMarkers: Boolean
    ) {
        val fragment = supportFragmentManager.findFragmentByTag("Mapbox10Fragment") as Mapbox10Fragment?
        if (fragment == null) return
        // The camera is reset before the new points are given to the fragment. Only the point
        // list, the start/end flag and the primary colour are passed, and the three other slots
        // are null.
        fragment.resetCamera()

        fragment.configureDataToDisplay(
            trackList,
            null,
            null,
            null,
            displayStartEndMarkers,
            R.color.colorPrimary
        )
    }


    private fun addBackButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed() //handles the click on the menu back button on the top left.
        }

        // This is separate from the home check above. Choosing edit saves the current track
        // through the view model, opens SaveTrackActivity in edit mode and closes this screen.
        when(item.itemId){
            R.id.editTrack -> {
                trackViewModel.persistCurrentTrack()
                SaveTrackActivity.editTrack(this)
                finish()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        // The edit item is shown only for tracks created by the current user. Returning false in
        // every other case keeps the menu from being displayed.
        if(trackViewModel.isCreatedByCurrentUser()) {
            val editButton = menu.findItem(R.id.editTrack)
                editButton.isVisible = true
            return true
        }
        return false
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_track_edit, menu)
        return true
    }

    /**
     * Draws the chart with the given elevation points
     *
     * @param elevationPoints The points to be drawn
     */
    private fun drawChart(elevationPoints: List<Statistic>) {
        ChartConfiguration.configure(binding.lineChart)
        // The chart's existing data and its first data set are reused when present. So calling
        // this again adds the new points to the old ones instead of replacing them.
        val data: LineData = binding.lineChart.data ?: LineData().also { binding.lineChart.data = it }
        var set: ILineDataSet? = data.getDataSetByIndex(0)
        if (set == null) {
            set = ChartConfiguration.createDefaultSet()
            data.addDataSet(set)
        }

        try {
            // Distance is the x value and elevation the y value. If any point throws, only the
            // stack trace is printed, and the chart still refreshes with the points added before
            // it.
            elevationPoints.forEach { set?.addEntry(Entry(it.distance.toFloat(), it.elevation.toFloat()))  }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // let the chart know it's data has changed
        data.notifyDataChanged()
        binding.lineChart.notifyDataSetChanged()
        binding.lineChart.invalidate() // refresh
    }

    /**
     * Cells are filled in the order of tableItemsCounter. Indices 0 to 2 go to the first
     * value/label row pair and 3 to 5 to the second pair, so a different order would put
     * statistics in other cells.
     */
    private fun showTrackingData(trackProperties: TrackProperties){
        var tableItemsCounter = 0

        trackProperties.distance?.apply {
            val distance = String.format("%.2f km", this/1000)
            val label = this@TrackViewActivity.getString(R.string.label_distance)
            addStatistic(distance, label, tableItemsCounter++)
        }

        val elevationGain = String.format("%.0f m", trackProperties.elevationGain)
        val labelElevationGain = this@TrackViewActivity.getString(R.string.label_elevation_gain)
        addStatistic(elevationGain, labelElevationGain, tableItemsCounter++)

        val elevationLoss = String.format("%.0f m", trackProperties.elevationLoss)
        val labelElevationLoss = this@TrackViewActivity.getString(R.string.label_elevation_loss)
        addStatistic(elevationLoss, labelElevationLoss, tableItemsCounter++)

        // display the duration if exists
        trackProperties.distance?.toDouble()?.apply {
            trackProperties.duration?.apply {
                if(this > 0) {
                    val trackingDuration = DateUtils.formatElapsedTime(this.toLong())
                    val label = this@TrackViewActivity.getString(R.string.label_time)
                    addStatistic(trackingDuration, label, tableItemsCounter++)
                }
            }
        }

        // display the average speed if exists
        trackProperties.distance?.toDouble()?.apply distance@{
            trackProperties.duration?.apply {
                // Metres per second times 3.6 gives km/h. For example, 5000 m over 1800 s gives
                // 2.78 m/s, which is 10.0 km/h, shown as "10.0 km/h".
                val avgSpeed = this@distance.div(this) * 3.6
                if(avgSpeed > 0 && this > 0) {
                    val speed = String.format("%.1f km/h", avgSpeed)
                    val label = this@TrackViewActivity.getString(R.string.label_average_speed)
                    addStatistic(speed, label, tableItemsCounter++)
                }
            }
        }

        // Pads rows with invisible cells. A count of 2 adds one cell at index 2, and a count of 4
        // adds cells at 4 and 5. A count of 3 or 6 adds nothing, so every row that is used ends up
        // with three cells.
        while((4 <= tableItemsCounter && tableItemsCounter < 6) || tableItemsCounter < 3) addInvisibleItem(tableItemsCounter++)
    }

    /**
     * Inflating with a row as the parent attaches the item to that row and returns the row itself.
     * The new child's position is then tableItems%3. This works only while cells are added in
     * order and each row starts empty.
     */
    private fun addStatistic(stringValue : String, stringLabel: String, tableItems: Int){
        val valuesTableRow = getTableRows(tableItems)

        layoutInflater
            .inflate(R.layout.statistics_tablerow_value_item, valuesTableRow.first)
            .also {
                (it as TableRow)[tableItems%3] // this is how you access views in a TableRow
                    .also {tv->
                        (tv as TextView).text = stringValue
                    }

            }

        layoutInflater
            .inflate(R.layout.statistics_tablerow_label_item, valuesTableRow.second)
            .also {
                (it as TableRow)[tableItems%3]
                    .also {tv->
                        (tv as TextView).text = stringLabel
                    }
            }
    }

    /**
     * This adds the same pair of cells as addStatistic but hides them, so they keep their width in
     * the row.
     */
    private fun addInvisibleItem(tableItems: Int){
        val valuesTableRow = getTableRows(tableItems)

        layoutInflater
            .inflate(R.layout.statistics_tablerow_value_item, valuesTableRow.first)
            .also {
                (it as TableRow)[tableItems%3] // this is how you access views in a TableRow
                    .also {tv->
                        (tv as TextView).visibility = View.INVISIBLE
                    }

            }

        layoutInflater
            .inflate(R.layout.statistics_tablerow_label_item, valuesTableRow.second)
            .also {
                (it as TableRow)[tableItems%3]
                    .also {tv->
                        (tv as TextView).visibility = View.INVISIBLE
                    }
            }
    }

    private fun getTableRows(tableItems: Int) =
        if (tableItems < 3) Pair<ViewGroup, ViewGroup>(binding.tableRow1, binding.tableRow2) else Pair<ViewGroup, ViewGroup>(binding.tableRow3, binding.tableRow4)

    override fun onMapClicked() {
        // Hands the parsed points to the fullscreen viewer. Before parsing finishes, this value is
        // null.
        FullscreenMapViewerActivity.showTrack(this, trackViewModel.parsedGpx.value)
    }

    override fun onMapLoaded() {

    }

    private fun configureTagView(tagView: TagView, activities: ArrayList<FilterActivityType>) {
        // The existing tags are cleared first, so each update shows exactly one tag per selected
        // activity.
        tagView.tags.clear()

        activities.forEach {
            tagView.addTag(FilterTag(it.name, true, applicationContext))
        }

    }

    private fun bindDownloadingState(downloading: Boolean){
        // While a download runs, the progress layout takes the switch's place. Both views stay
        // INVISIBLE rather than GONE, so the layout does not move.
        binding.offlineInProgressLayout.visibility = if (downloading) {  View.VISIBLE }else View.INVISIBLE
        binding.switchOfflineTrack.visibility = if(downloading){ View.INVISIBLE }else View.VISIBLE
    }

    private fun bindOfflineSwitch(isOffline: Boolean){
        // Only premium users see the stored offline state. For other users, any change of the
        // checked state is undone by resetting it to the value received here.
        if (trackViewModel.currentUser.hasPremium()) {
            binding.switchOfflineTrack.isChecked = isOffline
            Timber.d("Offline switch: ", isOffline)
            binding.switchOfflineTrack.jumpDrawablesToCurrentState()
        }else {
            binding.switchOfflineTrack.setOnCheckedChangeListener { _, _ ->
                binding.switchOfflineTrack.isChecked = isOffline
            }
        }
    }

    private fun shareTrack() {
        val cacheDirectory = this@TrackViewActivity.cacheDir

        val text = trackViewModel.track.value!!.gpx_file!!
        // Any path separator in the track name becomes an underscore, and the file is named after
        // the track with a .gpx extension.
        val file = File(cacheDirectory, trackViewModel.track.value!!.name!!.replace(File.separatorChar, '_') + ".gpx")
        // The file name comes from the track name, so the resolved path is checked to stay
        // inside the cache. The added separator also rejects sibling directories
        // whose path merely starts with the cache path.
        if (!file.canonicalPath.startsWith(cacheDirectory.canonicalPath + File.separator)) {
            Timber.w("Track file name resolves outside the cache directory")
            return
        }
        // An existing file with the same name in the cache is overwritten with the track's GPX
        // text.
        file.writeText(text, Charset.defaultCharset())

        // The authority string must match a FileProvider declared for this app, or getUriForFile
        // throws.
        val uri = FileProvider.getUriForFile(
            this,
            "com.evvatia.w.provider",
            file
        )
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        val shareIntent = Intent.createChooser(intent, trackViewModel.track.value!!.name)
        val resInfoList = packageManager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)

        // Every app that can handle the chooser intent is granted read and write access to the
        // URI, in addition to the read flag set on the send intent.
        for(it in resInfoList){
            val packageName = it.activityInfo.packageName
            grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        startActivity(shareIntent)


    }
}

private const val GPX_EXT = ".gpx"
private const val PROVIDER = ".provider"
