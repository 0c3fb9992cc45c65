/*
 * Lets the user choose filters by activity, duration, difficulty band and elevation, with
 * FiltersTagActivityViewModel holding the selections. onCreate fills four TagViews from the view
 * model's current values, then observes its LiveData so each change redraws the matching TagView.
 * Tag clicks only pass positions to the view model. For non-premium users, overlay views consume
 * touches on the difficulty, duration and elevation sections. A custom difficulty opens
 * ActivityTypeFilterActivity, and the grades it returns come back through a result launcher; the
 * apply menu item saves and finishes with RESULT_OK.
 */
package com.evvatia.w.filter

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import com.cunoraz.tagview.TagView
import com.evvatia.w.R
import com.evvatia.w.databinding.ActivityFiltersBinding
import com.evvatia.w.filter.model.FilterDifficulty
import com.evvatia.w.filter.model.FilterTagInterface
import com.evvatia.w.filter.view.FilterTag
import com.evvatia.w.store.premium.PremiumStoreComposeActivity
import com.evvatia.w.store.premium.data.PremiumStoreComposeCarousselSlide
import com.evvatia.w.utils.Utils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FiltersTagActivity: Hilt_FiltersTagActivity() {

  lateinit var binding: ActivityFiltersBinding
  lateinit var viewModel: FiltersTagActivityViewModel

  lateinit var activityTagView: TagView
  lateinit var durationTagView: TagView
  lateinit var difficultyTagView: TagView
  lateinit var elevationTagView: TagView
  lateinit var difficultyCustomSelectionView: ViewGroup

  /**
   * Must be registered in onCreate, because registerForActivityResult has to be called before the
   * activity reaches STARTED.
   */
  private lateinit var difficultyCustomSelectionLauncher: ActivityResultLauncher<Intent>

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    configureActionBar()

    binding = ActivityFiltersBinding.inflate(layoutInflater)
    setContentView(binding.root)

    viewModel = ViewModelProvider(this)[FiltersTagActivityViewModel::class.java]
    bindControllers()
    // Draws tags from whatever the LiveData holds now; the observers added in bind redraw them
    // after each later change.
    populateTags()
    viewModel.getSelected()

    bind()
    tagViewClickListeners()

    registerDifficultyActivityIntent()
    hidePremiumBanners(viewModel.isPremium())

    // attach this task to the end of the main thread
    binding.root.rootView.post {
      configureDifficultyOpacity()
    }
  }

  private fun configureDifficultyOpacity() {
    // The overlay is hidden only for a premium user with an activity selected; a premium user with
    // no activity keeps it, and its touch listener then shows the snackbar.
    binding.difficultyOpacity.isGone = (viewModel.isActivitySelected() && viewModel.isPremium())
  }

  override fun onResume() {
    super.onResume()

    // Reapplies premium state when the screen returns, so a change made while away, for example in
    // the store opened by onPremiumTapped, shows up.
    hidePremiumBanners(viewModel.isPremium())
  }

  private fun configureActionBar() {
    // Throws if the theme supplies no action bar.
    supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    supportActionBar!!.setDisplayShowTitleEnabled(false)
  }

  @SuppressLint("ClickableViewAccessibility")
  private fun hidePremiumBanners(isAlreadyPremium: Boolean) {
    binding.premiumGroup.isGone = isAlreadyPremium
    binding.difficultyOpacity.isGone = isAlreadyPremium
    binding.durationOpacity.isGone = isAlreadyPremium
    binding.elevationOpacity.isGone = isAlreadyPremium

    configureDifficultyOpacity()

    binding.difficultyOpacity.setOnClickListener {}
    // Returning true consumes the touch: a non-premium user is blocked on every event, and a
    // premium user without an activity is blocked on finger-up, after the snackbar.
    binding.difficultyOpacity.setOnTouchListener { _, event ->
      if (isAlreadyPremium && !viewModel.isActivitySelected() && event?.action == MotionEvent.ACTION_UP) {
        Utils.showTopSnackbar(binding.root, applicationContext,  R.string.select_activity_dialog_description, R.color.red_error)
        return@setOnTouchListener true
      }
      !isAlreadyPremium
    }
    binding.elevationOpacity.setOnTouchListener { _, _ -> !isAlreadyPremium }
    binding.durationOpacity.setOnTouchListener { _, _ -> !isAlreadyPremium }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_apply, menu)
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Returns true for any item, including ones neither branch handles.
    when (item.itemId) {
      android.R.id.home -> {
        onBackPressed()
      }
      R.id.menu_item_action_apply -> {
        // Saves before setResult and finish, so the caller receives RESULT_OK only after
        // saveChanges has run.
        viewModel.saveChanges()
        setResult(RESULT_OK)
        finish()
      }
    }
    return true
  }

  private fun bindControllers() {
    activityTagView = binding.activityTagView
    durationTagView = binding.durationsTagView
    difficultyTagView = binding.difficultyTagView
    elevationTagView = binding.elevationTagView
    difficultyCustomSelectionView = binding.difficultySelection
    // Starts hidden; the selectedDifficultyBand observer shows it once the band list is non-empty.
    difficultyCustomSelectionView.visibility = View.GONE

    difficultyCustomSelectionView.setOnClickListener {
      viewModel.setCustomBand(true)
      openCustomDifficultySelection()
    }
  }

  private fun registerDifficultyActivityIntent() {
    // Receives the custom grades picked in ActivityTypeFilterActivity
    difficultyCustomSelectionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      if (it.resultCode == RESULT_OK) {
         // A cancelled result or a missing grade list leaves the custom grades unchanged.
         it.data?.getStringArrayListExtra("RESULTS_GRADES")?.apply {
           viewModel.setCustomGrades(this)
         }
      }
    }
  }

  private fun openCustomDifficultySelection() {
     // Nothing launches while no activity is selected, because the value is null.
     viewModel.selectedActivity.value?.let {
       val intent = Intent(applicationContext, ActivityTypeFilterActivity::class.java)
       intent.putExtra("ACTIVITY_FILTER", it)
       difficultyCustomSelectionLauncher.launch(intent)
     }
  }

  private fun bind() {
    // Each observer rebuilds the whole tag view from the full list, not only the changed tag.
    viewModel.selectedActivity.observe(this) { activityType ->
      configureTagView(activityTagView, viewModel.activities, arrayOf(activityType))
    }
    viewModel.selectedElevation.observe(this) { elevation ->
      configureTagView(elevationTagView, viewModel.elevations, arrayOf(elevation))
    }
    viewModel.selectedDurations.observe(this) { durations ->
      configureTagView(durationTagView, viewModel.durations, durations.toTypedArray())
    }
    viewModel.selectedDifficultyBand.observe(this) { difficulties ->
      if (difficulties.isEmpty()) {
        difficultyCustomSelectionView.visibility = View.GONE
      } else {
        difficultyCustomSelectionView.visibility = View.VISIBLE
      }
      configureTagView(difficultyTagView, viewModel.difficulties, difficulties.toTypedArray())
    }
    viewModel.selectedDifficultyOptionsLabel.observe(this) {
      difficultyCustomSelectionView.findViewById<TextView>(R.id.detailedItemText).text = it
    }
  }

  private fun configureTagView(
    tagView: TagView,
    list: Array<out FilterTagInterface>,
    selected: Array<out FilterTagInterface?>?
  ) {
    // Clearing first stops repeated observer calls from adding the same tags again.
    tagView.tags.clear()
    for (tag in list) {
      // A tag is marked selected when its key matches the key of any selected item; for example,
      // list keys {a, b, c} with selected {b} mark only the second tag. A null selected array
      // marks none.
      tagView.addTag(FilterTag(tag.name, selected?.map { tag1 -> tag1?.key }?.contains(tag.key) == true, applicationContext))
    }
  }

  private fun populateTags() {
    // arrayOf wraps a single selection that may be null.
    configureTagView(activityTagView, viewModel.activities, arrayOf(viewModel.selectedActivity.value))
    configureTagView(durationTagView, viewModel.durations, viewModel.selectedDurations.value?.toTypedArray())
    configureTagView(difficultyTagView, viewModel.difficulties, viewModel.selectedDifficultyBand.value?.toTypedArray())
    configureTagView(elevationTagView, viewModel.elevations, arrayOf(viewModel.selectedElevation.value))
  }

  private fun tagViewClickListeners() {
    // Positions index the same arrays passed to configureTagView, which adds tags in list order,
    // so position n is list[n].
    activityTagView.setOnTagClickListener { _, position ->
      viewModel.activitySelected(position)
      // A change of activity can change whether the difficulty overlay should show.
      configureDifficultyOpacity()
    }
    difficultyTagView.setOnTagClickListener { _, position ->
      if (viewModel.isActivitySelected()) {
        viewModel.difficultySelected(position)
        // Picking CUSTOM by a normal click opens the grade picker at once; the long click below
        // only selects it.
        if (viewModel.difficulties[position].enum == FilterDifficulty.Enum.CUSTOM) {
          openCustomDifficultySelection()
        }
      } else {
        Utils.showTopSnackbar(binding.root, this@FiltersTagActivity, R.string.select_activity_dialog_description, R.color.red_error)
      }
    }
    durationTagView.setOnTagClickListener { _, position ->
      viewModel.durationSelected(position)
    }
    elevationTagView.setOnTagClickListener { _, position ->
      viewModel.elevationSelected(position)
    }

    activityTagView.setOnTagLongClickListener { _, position ->
      viewModel.activitySelected(position)
    }
    difficultyTagView.setOnTagLongClickListener { _, position ->
      if (viewModel.isActivitySelected()) {
        viewModel.difficultySelected(position)
      } else {
        Utils.showTopSnackbar(binding.root, this@FiltersTagActivity, R.string.select_activity_dialog_description, R.color.red_error)
      }
    }
    durationTagView.setOnTagLongClickListener { _, position ->
      viewModel.durationSelected(position)
    }
    elevationTagView.setOnTagLongClickListener { _, position ->
      viewModel.elevationSelected(position)
    }
  }

  fun onPremiumTapped(view: View) {
    // Takes a View so it matches the signature of a view click handler; the parameter is not used.
    PremiumStoreComposeActivity.show(this, PremiumStoreComposeCarousselSlide.filter)
  }

  fun clearButtonTapped(view: View) {
    // Nothing is redrawn here; any visible change comes through the LiveData observers set up in
    // bind.
    viewModel.clear()
  }
}
