/*
 * Screen where the user reorders, swipes away or deletes favorite widget locations and adds new
 * ones from a search fragment. The view model's list is observed, and each value it posts becomes
 * the `locations` reference and gets a new adapter. Drag, swipe and delete change that same list
 * in place and notify the adapter, so the activity always works on the view model's own list.
 * Apply rewrites each entry's index to match its position, saves the list through the view model
 * and finishes with UPDATED_OK. Typing in the search box shows or hides the search fragment and
 * passes the query on to it.
 */
package com.evvatia.w.widget.favoriteLocations

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvatia.w.R
import com.evvatia.w.databinding.ActivityFavoriteLocationsBinding
import com.evvatia.w.entities.Area
import com.evvatia.w.widget.favoriteLocations.model.FavoriteLocationCurrentPosition
import com.evvatia.w.widget.favoriteLocations.model.WidgetLocation
import dagger.hilt.android.AndroidEntryPoint
import java.util.LinkedList

@AndroidEntryPoint
class FavoriteLocationsActivity : Hilt_FavoriteLocationsActivity(), FavoriteLocationItemListener,
    TextView.OnEditorActionListener, FavoriteLocationSearchFragment.FavoriteLocationSearchFragmentListener {
    companion object {
        val TAG = "FavoriteLocationsActivity"
        /**
         * Result code set only when Apply saves the list, so the caller can tell that the
         * favorites changed.
         */
        const val UPDATED_OK = 10
    }

    private lateinit var viewModel: FavoriteLocationViewModel

    lateinit var binding: ActivityFavoriteLocationsBinding
    lateinit var searchEditTextView: EditText
    lateinit var recyclerView: RecyclerView
    /**
     * Set only by the observer in bind(). The touch callbacks, delete and Apply all read it, so
     * they depend on a list having been posted first.
     */
    private lateinit var locations: LinkedList<WidgetLocation>
    /**
     * Assigned near the end of onCreate, after the text watcher that uses it is attached. The
     * watcher only runs on text changes, which come later.
     */
    lateinit var searchResultsFragment: FavoriteLocationSearchFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFavoriteLocationsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this)[FavoriteLocationViewModel::class.java]
        configureRecyclerView()
        setFooter()
        searchEditTextView = binding.searchEdittext.apply {
            setOnEditorActionListener(this@FavoriteLocationsActivity)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Empty text hides the results fragment and any other text shows it. The
                    // search runs in both cases, so clearing the box also sends an empty query.
                    if (this@apply.text.isEmpty()) {
                        supportFragmentManager.beginTransaction().hide(searchResultsFragment).commit()
                    } else {
                        supportFragmentManager.beginTransaction().show(searchResultsFragment).commit()
                    }
                    triggerSearchRequest()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }

        configureItemTouchListener()

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The observer is attached before the load. Because the view model outlives configuration
        // changes, the load runs only when no list is held yet, and a recreated screen keeps
        // unsaved edits.
        bind()
        if (viewModel.favoriteLocations.value == null) {
            viewModel.getAllFavourites()
        }
        // Added hidden; it appears only once the search box holds text.
        searchResultsFragment = FavoriteLocationSearchFragment()
        supportFragmentManager.beginTransaction().add(R.id.search_fragment_frame, searchResultsFragment)
            .hide(searchResultsFragment)
            .commit()

    }

    fun bind() {
        viewModel.favoriteLocations.observe(this) {
            locations = it
            // A new adapter is built on each posted list, so adding an area redraws the whole
            // list.
            recyclerView.adapter = FavoriteLocationAdapter(locations, this)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_apply, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.menu_item_action_apply -> {
                // Indexes are renumbered right before saving so each one matches the final order.
                // For example, a row dragged from third place to the top is saved with index 0.
                updateLocationIndexes()
                viewModel.saveChanges(locations)
                setResult(UPDATED_OK)
                finish()
            }
        }
        return true
    }

    private fun triggerSearchRequest() {
        searchResultsFragment.triggerSearch(searchEditTextView.text.toString())
    }

    private fun updateLocationIndexes() {
        locations.forEachIndexed { index, location ->
            location.index = index
        }
    }

    private fun setFooter() {
        binding.footerHintText.text = resources.getString(R.string.favorite_locations_hint_message)
    }

    private fun configureItemTouchListener() {
        // A vertical drag reorders rows and a horizontal swipe deletes them.
        val itemTouchHelperCallback: ItemTouchHelper.Callback =
            object : ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            ) {

                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    val from = viewHolder.absoluteAdapterPosition
                    val to = target.absoluteAdapterPosition
                    // The entry is removed and then inserted at the target. Moving from 0 to 2 in
                    // [A,B,C] gives [B,C] and then [B,C,A].
                    val location = locations[from]
                    locations.removeAt(from)
                    locations.add(to, location)
                    recyclerView.adapter?.notifyItemMoved(from, to)
                    return true
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    val position = viewHolder.absoluteAdapterPosition
                    // Swipe and the delete button both go through requestDeleteRow, so both get
                    // the same bounds check.
                    requestDeleteRow(position)
                }

                // The current position entry cannot be swiped away
                override fun getSwipeDirs(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ): Int {
                    val position = viewHolder.absoluteAdapterPosition
                    // Returning 0 turns off swiping for the current-position row. All other rows
                    // keep the left and right directions given to the constructor.
                    return when (locations[position]) {
                        is FavoriteLocationCurrentPosition -> 0
                        else -> super.getSwipeDirs(recyclerView, viewHolder)
                    }
                }
            }

        ItemTouchHelper(itemTouchHelperCallback).apply {
            attachToRecyclerView(recyclerView)
        }
    }

    /**
     * An adapter position can be RecyclerView.NO_POSITION (-1) while a layout is pending. The
     * check below skips it.
     */
    private fun requestDeleteRow(position: Int) {
        // Negative positions and positions at or past the end of the list are ignored.
        if (position >= 0 && locations.size > position) {
            locations.removeAt(position)
            recyclerView.adapter?.notifyItemRemoved(position)
        }
    }

    private fun configureRecyclerView() {
        recyclerView = binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@FavoriteLocationsActivity)
            val dividerItemDecoration = DividerItemDecoration(this@FavoriteLocationsActivity, DividerItemDecoration.VERTICAL)
            addItemDecoration(dividerItemDecoration)
        }
    }

    override fun onDeleteTapped(holder: FavoriteLocationAdapter.Holder) {
        requestDeleteRow(holder.absoluteAdapterPosition)
    }

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // The Enter key or the keyboard's search action runs the search and hides the keyboard.
        // Returning true consumes the event, and any other action is passed on.
        return if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_SEARCH) {
            triggerSearchRequest()
            hideKeyboard()
            true
        } else false
    }

    private fun hideKeyboard() {
        // The root's window token is used, so the keyboard is hidden no matter which view has
        // focus.
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    override fun onAreaTapped(area: Area) {
        // The tapped area is added at the end of the list. Clearing the text fires the watcher,
        // which hides the results fragment and sends an empty query.
        viewModel.addNewArea(area)
        searchEditTextView.text.clear()
        hideKeyboard()
    }
}
