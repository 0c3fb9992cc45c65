/*
 * Lets the user pick at most one waymarked map layer from a switch list and hands its ID back to
 * the caller. onCreate reads the preselected ID, then sets up the action bar, the licence text and
 * the list. Taps come back through onSwitchChanged, and the apply menu item returns the choice
 * with RESULT_OK.
 */
package com.evvatia.w.map.presentation.base.layer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvatia.w.R
import com.evvatia.w.common.ui.view.DividerItemWithPadding
import com.evvatia.w.interfaces.filters.FilterSwitchChanged
import com.evvatia.w.map.data.MapLayer
import com.evvatia.w.map.presentation.FilterSwitchAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WaymarkedLayerSelectionActivity : Hilt_WaymarkedLayerSelectionActivity(), FilterSwitchChanged {

    private val layers by lazy { MapLayer.availableWaymerkedLayers(this) }
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.filter_recycler) }
    private val btnSelectAll: Button by lazy { findViewById(R.id.btn_select_all) }
    private var selectedLayer: MapLayer? = null
    private val adapter: FilterSwitchAdapter<MapLayer> by lazy {
        FilterSwitchAdapter(layers.toTypedArray(), selectedLayer?.let { arrayOf(it) }
            ?: emptyArray<MapLayer>(), this)
    }

    /**
     * An incoming ID selects the first layer, in list order, whose layerId it contains; a missing
     * or unmatched extra selects nothing. This must happen before configureRecyclerView, since the
     * lazy adapter copies selectedLayer when it is first built there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_recycler_select)
        // get selected layer from intent extra
        selectedLayer = intent.getStringExtra(EXTRA_OSM_SELECTED_LAYER)?.let { selectedLayerId ->
            layers.firstOrNull { selectedLayerId.contains(it.layerId) }
        }
        configureActionBar()
        bindViews()
        configureRecyclerView()
    }

    private fun configureActionBar() {
        // show back arrow
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // hide title
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
        }
    }

    private fun bindViews() {
        findViewById<TextView>(R.id.list_selection_insight)?.let { view ->
            view.text = Html.fromHtml(getString(R.string.waymarked_licence_android))
            view.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    v.performClick()
                    startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://www.openstreetmap.org/copyright"))
                    )
                }
                true
            }
        }

        // deactivate the select all button
        btnSelectAll.visibility = View.INVISIBLE
    }

    private fun configureRecyclerView() {
        recyclerView.adapter = adapter
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        val dividedWithPadding = DividerItemWithPadding(this)
        recyclerView.addItemDecoration(dividedWithPadding)
    }

    /**
     * Returns selectedLayer's layerId, or null when nothing is chosen, with RESULT_OK before
     * finishing through the base back handling.
     */
    private fun save() {
        val result = Intent()
        result.putExtra(EXTRA_OSM_SELECTED_LAYER, selectedLayer?.layerId)
        this.setResult(Activity.RESULT_OK, result)
        super.onBackPressed()
    }

    /* MENU MANAGEMENT */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_apply, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_action_apply) {
            save()
        } else {
            // Other items, such as the up arrow, leave without setting a result, so the caller
            // gets no layer ID.
            onBackPressed()
        }
        return true
    }

    companion object {
        const val EXTRA_OSM_SELECTED_LAYER = "EXTRA_OSM_SELECTED_LAYER"
    }

    /**
     * Tapping the selected layer clears it, and tapping another replaces it. With layers A, B, C
     * and A selected, tapping position 2 selects C and sets the adapter's selected array to [C].
     * Once this callback returns, it refreshes rows 0 and 1 so A redraws as off; the tapped row is
     * not refreshed.
     */
    override fun onSwitchChanged(position: Int) {
        val clicked = layers[position]
        if (clicked == selectedLayer) {
            selectedLayer = null
        } else {
            selectedLayer = clicked
        }
        adapter.selected = if (selectedLayer == null) emptyArray() else arrayOf(clicked)
        recyclerView.post {
            layers.indices
                .filter { it != position }
                .forEach { adapter.notifyItemChanged(it) }
        }
    }
}
