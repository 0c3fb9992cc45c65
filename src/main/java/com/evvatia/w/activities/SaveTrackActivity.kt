/*
 * Form for entering a track's name, description, favourite and public flags and activity tags,
 * then saving, updating or deleting the track through SaveTrackViewModel. The companion launchers
 * put a State in the STATE extra, and onCreate reacts to the view model's trackState LiveData.
 * Import and Create prefill the fields from gpxAnalysis and call saveTrack. Edit fills the fields
 * from trackToEdit, sends the save button to updateTrack and shows a delete button. When
 * savedTrack emits, the activity opens TrackViewActivity for the saved id, sets result 2 and
 * finishes.
 */
package com.evvatia.w.activities

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.ContextThemeWrapper
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.cunoraz.tagview.TagView
import com.evvatia.w.R
import com.evvatia.w.databinding.ActivitySaveTrackBinding
import com.evvatia.w.filter.model.FilterActivityType
import com.evvatia.w.filter.view.FilterTag
import com.evvatia.w.utils.Utils
import com.evvatia.w.viewmodel.SaveTrackViewModel
import com.evvatia.w.viewmodel.SaveTrackViewModel.State
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SaveTrackActivity : Hilt_SaveTrackActivity() {

    companion object {
        const val STATE = "STATE"

        /**
         * Starts the Edit flow for a result with request code 10001, so the caller can tell it
         * apart from createTrack's code 1.
         */
        fun editTrack(activity: Activity) {
            val intent = Intent(activity, SaveTrackActivity::class.java).apply {
                putExtra(STATE, State.Edit)
            }
            activity.startActivityForResult(intent, 10001)
        }

        /**
         * Uses startActivity with FLAG_ACTIVITY_NEW_TASK because a plain Context, unlike an
         * Activity, has no task to launch into. No result comes back to the caller.
         */
        fun importTrack(context: Context) {
            val intent = Intent(context, SaveTrackActivity::class.java).apply {
                putExtra(STATE, State.Import)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

        fun createTrack(activity: Activity) {
            val intent = Intent(activity, SaveTrackActivity::class.java).apply {
                putExtra(STATE, State.Create)
            }
            activity.startActivityForResult(intent, 1)
        }
    }

    /**
     * Lazy, so the layout is inflated on first access in onCreate, once layoutInflater is usable.
     */
    val binding by lazy { ActivitySaveTrackBinding.inflate(layoutInflater) }

    private val saveTrackViewModel: SaveTrackViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // LiveData delivers values only after the activity is started, which happens after
        // onCreate returns. That means every listener set in this observer replaces the same-named
        // listener set later in onCreate.
        saveTrackViewModel.trackState.observe(this@SaveTrackActivity) {
            when (it) {
                is State.Import, is State.Create -> {
                    saveTrackViewModel.gpxAnalysis.observe(this@SaveTrackActivity) { gpxFileInfo ->
                        binding.trackNameTxt.setText(gpxFileInfo.name)
                        binding.trackDescTxt.setText(gpxFileInfo.description)
                    }

                    // New and imported tracks start as public.
                    binding.trackMakePublicSwitch.isChecked = true

                    configureTagView(
                        binding.activityTagView,
                        saveTrackViewModel.activities.toTypedArray(),
                        saveTrackViewModel.selectedActivities.value
                    )
                }
                State.Edit -> {
                    // Replaces the saveTrack listener set further down, so in Edit the button
                    // updates the existing track instead of creating one.
                    binding.btnSaveTrack.setOnClickListener{
                        if (binding.trackNameTxt.text.isEmpty()) {
                            showNameRequired()
                        } else {
                            binding.nameMandatoryTxt.visibility = View.INVISIBLE
                            Utils.showTopSnackbar(binding.root, baseContext, R.string.saving_track, R.color.snackBarBlue)
                            // trackToEdit and its gpx_file must both be non-null when the button
                            // is pressed, or the double-bang throws.
                            saveTrackViewModel.updateTrack(saveTrackViewModel.trackToEdit.value!!.gpx_file!!,
                                binding.trackNameTxt.text.toString(),
                                binding.trackDescTxt.text.toString(),
                                binding.trackAddToFavouritesSwitch.isChecked,
                                binding.trackMakePublicSwitch.isChecked
                            )
                        }
                    }
                }

                // Reached after deleteTrack succeeds and leaves this screen.
                State.Deleted -> {
                    onBackPressed()
                    finish()
                }
            }
        }
        // trackToEdit and trackState may arrive in either order, so the fields are filled only
        // when the current state is already Edit.
        saveTrackViewModel.trackToEdit.observe(this@SaveTrackActivity) {
            if (saveTrackViewModel.trackState.value == State.Edit) {
                setupTrackRelatedUI()
            }
        }
        // Rebuilds the tags on every selection change, so the tag view always mirrors
        // selectedActivities.
        saveTrackViewModel.selectedActivities.observe(this@SaveTrackActivity) {
            configureTagView(
                binding.activityTagView,
                saveTrackViewModel.activities.toTypedArray(),
                it
            )
        }
        // Result code 2 tells the launching activity that a track was saved.
        saveTrackViewModel.savedTrack.observe(this@SaveTrackActivity) {
            TrackViewActivity.show(this@SaveTrackActivity, it.id)

            setResult(2)
            finish()
        }

        // In Edit, errors show the file-parse message; in every other state a generic danger title
        // is shown.
        saveTrackViewModel.errorIdLiveData.observe(this@SaveTrackActivity) {
            if (saveTrackViewModel.trackState.value == State.Edit) {
                snackbarBottom(R.string.gpx_import_file_cannot_parse_error, R.color.red_error)
            } else {
                snackbarBottom(R.string.banner_danger_title, R.color.red_error)
            }
        }

        // The index matches the position in activities because configureTagView adds the tags in
        // that list's order. A tap and a long press do the same thing.
        binding.activityTagView.setOnTagClickListener { _, index ->
            saveTrackViewModel.activitySelected(index)
        }
        binding.activityTagView.setOnTagLongClickListener { _, index ->
            saveTrackViewModel.activitySelected(index)
        }
        binding.btnSaveTrack.setOnClickListener{
            // An empty name blocks saving: the mandatory hint is shown, the view scrolls to it and
            // the name field gets focus.
            if (binding.trackNameTxt.text.isEmpty()) {
                showNameRequired()
            } else {
                binding.nameMandatoryTxt.visibility = View.INVISIBLE
                Utils.showTopSnackbar(binding.root, baseContext, R.string.saving_track, R.color.snackBarBlue)
                saveTrackViewModel.saveTrack(
                    binding.trackNameTxt.text.toString(),
                    binding.trackDescTxt.text.toString(),
                    binding.trackAddToFavouritesSwitch.isChecked,
                    binding.trackMakePublicSwitch.isChecked
                )
            }
        }


        // A second trackState observer that only controls the delete button, which is visible only
        // in Edit.
        saveTrackViewModel.trackState.observe(this@SaveTrackActivity) { state ->
            if (state == State.Edit) {
                binding.btnDeleteTrack.visibility = View.VISIBLE
                binding.btnDeleteTrack.setOnClickListener {
                    showDeleteDialog()
                }
            } else {
                binding.btnDeleteTrack.visibility = View.GONE
            }
        }

        addBackButton()
    }

    private fun setupTrackRelatedUI() {
        // Called before the fields are filled, so the tag selection reflects the track being
        // edited.
        saveTrackViewModel.initSelectedActivities()
        val track = saveTrackViewModel.trackToEdit.value!!
        binding.trackNameTxt.setText(track.name)
        // The stored description may contain HTML, so it is converted to plain text before it goes
        // into the editable field.
        binding.trackDescTxt.setText(Html.fromHtml(track.description).toString())
        binding.trackAddToFavouritesSwitch.isChecked = track.favourite
        binding.trackMakePublicSwitch.isChecked = track.shared
    }

    private fun showNameRequired() {
        binding.nameMandatoryTxt.visibility =  View.VISIBLE
        binding.scroll.smoothScrollTo(0, binding.nameMandatoryTxt.top)
        binding.trackNameTxt.requestFocus()
    }

    private fun showDeleteDialog() {
        // The dialog is themed with the dialogEULA style through the wrapper. Choosing Yes calls
        // deleteTrack, and its Deleted state then closes the screen.
        val alertDialogBuilder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.dialogEULA))

        with(alertDialogBuilder) {
            setPositiveButton(R.string.yes) { _: DialogInterface?, _: Int ->
                saveTrackViewModel.deleteTrack()
            }
            setNegativeButton(R.string.no) { dialog: DialogInterface?, _: Int -> dialog!!.dismiss() }
            setTitle(R.string.confirm_deletion_title)
            setMessage(R.string.track_deletion_confirm_description)
        }
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    private fun configureTagView(
        tagView: TagView,
        list: Array<FilterActivityType>,
        selected: HashMap<String, FilterActivityType>?
    ) {
        // Clears and rebuilds every tag rather than updating them in place. For example, with
        // selected keys {run} and a list [run, bike], the first tag is added as selected and the
        // second as unselected. A null map leaves all tags unselected.
        tagView.tags.clear()
        for (item in list) {
            val isSelected = (selected?.keys?.toMutableList()?.contains(item.key) ?: false)
            tagView.addTag(FilterTag(item.name, isSelected, applicationContext))
        }
    }

    private fun addBackButton() {
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // In Edit, Up opens the track's view screen for trackToEdit's id instead of popping back.
        // In every other state it behaves like Back.
        if (item.itemId == android.R.id.home) {
            if (saveTrackViewModel.trackState.value == State.Edit) {
                TrackViewActivity.show(this, saveTrackViewModel.trackToEdit.value!!.id)
                finish()
            } else {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }



    /**
     * Shows a snackbar at the bottom using the given string and background colour resources.
     */
    protected fun snackbarBottom(stringId: Int, colourId: Int) {
        Utils.showDefaultSnackbar(binding.root, this, stringId, colourId)
    }


}
