/*
 * Shows one user's tracks in two lists, public and private, each fed by LiveData from
 * TracksViewModel. onCreate reads the target user id and connects both adapters and the observers,
 * while onResume reloads the tracks and attaches a search listener that sends query text to the
 * view model's filter. onPause removes that listener. When the signed-in user views their own
 * tracks, the options menu offers GPX import through the system document picker, which leads to
 * GPXImportActivity, or track drawing, which needs premium.
 */
package com.evvatia.w.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.DocumentsContract
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.SearchView
import androidx.activity.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvatia.w.R
import com.evvatia.w.adapters.TracksAdapter
import com.evvatia.w.databinding.ActivityTracksBinding
import com.evvatia.w.entities_json.Track
import com.evvatia.w.repository.user.CurrentUser
import com.evvatia.w.store.premium.PremiumStoreComposeActivity
import com.evvatia.w.store.premium.data.PremiumStoreComposeCarousselSlide
import com.evvatia.w.trackdrawer.TrackDrawerActivity
import com.evvatia.w.utils.Utils
import com.evvatia.w.viewmodel.TracksViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TracksActivity : Hilt_TracksActivity() {

    val binding: ActivityTracksBinding by lazy {
        ActivityTracksBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var currentUser: CurrentUser
    private val tracksViewModel: TracksViewModel by viewModels()
    /**
     * Stays 0 when the extra is missing or is 0, and 0 is then passed to loadTracks.
     */
    private var targetUserId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must run before onResume calls loadTracks, which it does because onCreate always comes
        // before onResume.
        readTargetUserId()
        addBackButton()
        setupTracksListsUI()
        setupErrorHandlingUI()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the lists refresh after returning from other screens.
        loadTracks()
        enableSearchObservers()
    }

    override fun onPause() {
        super.onPause()
        disableSearchObservers()
    }

    private fun loadTracks() {
        binding.shimmerFrameLayout.startShimmer()
        tracksViewModel.loadTracks(targetUserId)
    }

    private fun setupTracksListsUI() {

         // The online and offline LiveData of one visibility share one adapter, so whichever emits
         // last decides the list shown.
         val publicTracksAdapter = TracksAdapter { track -> adapterOnClick(track) }
         val privateTracksAdapter = TracksAdapter { track -> adapterOnClick(track) }

        with(binding) {
            publicTracksRecycler.layoutManager = LinearLayoutManager(this@TracksActivity)
            publicTracksRecycler.itemAnimator = DefaultItemAnimator()
            publicTracksRecycler.adapter = publicTracksAdapter

            privateTracksRecycler.layoutManager = LinearLayoutManager(this@TracksActivity)
            privateTracksRecycler.itemAnimator = DefaultItemAnimator()
            privateTracksRecycler.adapter = privateTracksAdapter
        }

        // An empty list only hides the header; the adapter keeps whatever it held before.
        tracksViewModel.publicOnlineTracks.observe(this) {
            hideShimmer()
            if(it.isEmpty()){
                binding.headerPublicTracks.visibility = View.GONE
            }else{
                binding.headerPublicTracks.visibility = View.VISIBLE
                publicTracksAdapter.submitList(it)
            }
        }

        tracksViewModel.privateOnlineTracks.observe(this) {
            hideShimmer()
            if(it.isEmpty()){
                binding.headerPrivateTracks.visibility = View.GONE
            }else{
                binding.headerPrivateTracks.visibility = View.VISIBLE
                privateTracksAdapter.submitList(it)

            }
        }

        tracksViewModel.publicOfflineTracks.observe(this) {
            hideShimmer()
            if(it.isEmpty()){
                binding.headerPublicTracks.visibility = View.GONE
            }else{
                binding.headerPublicTracks.visibility = View.VISIBLE
                publicTracksAdapter.submitList(it)

            }
        }

        tracksViewModel.privateOfflineTracks.observe(this) {
            hideShimmer()
            if(it.isEmpty()){
                binding.headerPrivateTracks.visibility = View.GONE
            }else{
                binding.headerPrivateTracks.visibility = View.VISIBLE
                privateTracksAdapter.submitList(it)

            }
        }

        // Filter results go to the adapters without touching the headers, so an empty result
        // empties a list but leaves its header as it was.
        tracksViewModel.publicFilteredTracks.observe(this) {
            hideShimmer()
            publicTracksAdapter.submitList(it)
        }

        tracksViewModel.privateFilteredTracks.observe(this) {
            hideShimmer()
            privateTracksAdapter.submitList(it)
        }
    }

    /**
     * Any emission from any of the six list observers ends the loading placeholder.
     */
    private fun hideShimmer() {
        binding.shimmerFrameLayout.stopShimmer()
        binding.shimmerFrameLayout.visibility = View.GONE
    }

    private fun enableSearchObservers(){
        binding.tracksSearchview.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String) : Boolean {
                tracksViewModel.filter(query)
                // Returning false lets SearchView carry out its default submit handling; the same
                // text was already filtered on each change.
                return false
            }

            override fun onQueryTextChange(newText: String) : Boolean {
                tracksViewModel.filter(newText)
                return true
            }
        })
    }

    private fun disableSearchObservers(){
        // Clearing the listener stops filtering while the screen is paused, and onResume attaches
        // a new one.
        binding.tracksSearchview.setOnQueryTextListener(null)
    }

    private fun adapterOnClick(track: Track) {
        TrackViewActivity.show(this, track.id)
    }

    private fun addBackButton(){
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The id is copied only when it is nonzero; the returned value repeats the field and onCreate
     * ignores it.
     */
    private fun readTargetUserId() : Int{
        val extras = intent.extras
        if (extras != null) {
            if (extras.getInt(USER_ID, 0) !=0){
                targetUserId = extras.getInt(USER_ID, 0)
            }
        }
        return targetUserId
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each of the three when blocks tests the same id, so at most one branch acts, and the
        // item is still passed to super afterwards.
        when(item.itemId){
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        when(item.itemId){
            R.id.gpxImport -> {
                // Import is ignored without feedback while Utils reports tracking or paused.
                if(!Utils.currentlyTracking(this) && !Utils.currentlyPaused(this)) {
                    browseRootFolder()
                }
            }
        }
        when(item.itemId){
            R.id.createTrack -> {
                if(!Utils.currentlyTracking(this) && !Utils.currentlyPaused(this)) {
                    // Users without premium are sent to the store, opening on the tracker slide.
                    if(currentUser.hasPremium()){
                        TrackDrawerActivity.show(this)
                    }else{
                        PremiumStoreComposeActivity.show(this, PremiumStoreComposeCarousselSlide.tracker)
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // Lets the user pick a file to import, starting in the app's files directory
    private fun browseRootFolder(){
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE) // can be streamed
        intent.type = "*/*"
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, filesDir)
        // Request code 2 is the one onActivityResult checks for.
        startActivityForResult(intent, 2)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful result is expected to carry an Intent; the !! throws if data is null.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK){
            openGPXImportActivity(data!!)
        }
    }

    private fun openGPXImportActivity(data: Intent) {
        val intent = Intent(this, GPXImportActivity::class.java)
        // The chosen document's URI is passed as a string under this key.
        intent.putExtra("GPX_FILE_URI", data.getDataString())
        startActivity(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is inflated inside the type observer, so items appear only when type emits.
        // They appear only if the viewer is the target user: Imported adds the import menu,
        // Created adds the drawn-tracks menu, and any other type adds nothing.
        val state = tracksViewModel.type

        state.observe(this){
            if(currentUser.id == targetUserId){
                if(it == TracksViewModel.Type.Imported){
                    menuInflater.inflate(R.menu.menu_imported_tracks_display, menu)
                }else{
                    if(it == TracksViewModel.Type.Created){
                        menuInflater.inflate(R.menu.menu_drawn_tracks_display, menu)
                    }
                }
            }

        }

        // Returning true lets the menu show, even while it is still empty.
        return true
    }


    private fun setupErrorHandlingUI() {
        // Every emitted error id shows the same connectivity message, and the value itself is not
        // used.
        tracksViewModel.errorIdLiveData.observe(this) {
            Utils.showTopSnackbar(
                binding.root, this,
                R.string.general_connectivity_error,
                R.color.red_error)
        }
    }

    companion object {
        /**
         * Key shared by show, which writes it, and readTargetUserId, which reads it.
         */
        private const val USER_ID = "user_id"
        const val STATE = "STATE"
        const val TYPE = "TYPE"


        /**
         * Puts the user id in a Bundle and adds state and type as separate extras; nothing in this
         * class reads STATE or TYPE. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the
         * screen.
         */
        fun show(context: Context, userIdToView: Int, state: TracksViewModel.State, type: TracksViewModel.Type) {
            val intent = Intent(context, TracksActivity::class.java)
            val b = Bundle()
            b.putInt(USER_ID, userIdToView)
            intent.putExtra(TracksActivity.STATE, state)
            intent.putExtra(TracksActivity.TYPE, type)
            intent.putExtras(b)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

}
