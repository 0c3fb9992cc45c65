/*
 * Lets the user switch any number of wildlife map layers on or off and returns their IDs to the
 * caller. The preselected IDs from the intent seed selectedLayers, and the adapter is built from a
 * snapshot of that list. Each switch tap toggles one layer in the list, and the apply menu item
 * sends the IDs back with RESULT_OK.
 */
package com.evvatia.w.map.presentation.base.layer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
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
class WildLifeLayerSelectionActivity : Hilt_WildLifeLayerSelectionActivity(), FilterSwitchChanged {

    private val layers by lazy { MapLayer.availableWildLifeLayers(this) }

    private val recyclerView: RecyclerView by lazy { findViewById(R.id.filter_recycler) }
    private val btnSelectAll: Button by lazy { findViewById(R.id.btn_select_all) }
    private var selectedLayers: ArrayList<MapLayer> = arrayListOf()
    /**
     * Assigned only in configureRecyclerView, where it receives a copy of selectedLayers as an
     * array. Later toggles change selectedLayers but not that array.
     */
    private lateinit var adapter: FilterSwitchAdapter<MapLayer>

    /**
     * Only layers whose layerId equals one of the incoming IDs are kept, in list order rather than
     * extra order. Unknown IDs are dropped, and a missing extra leaves the selection empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_recycler_select)
        // get selected layers from intent extras
        intent.getStringArrayListExtra(EXTRA_SELECTED_LAYERS)?.let { layerIDs ->
            selectedLayers = layers.filterTo(arrayListOf()) { layerIDs.contains(it.layerId) }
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
        findViewById<TextView>(R.id.list_selection_insight)?.let {
            it.text = getString(R.string.biodiv_group_description)
        }

        // deactivate the select all button
        btnSelectAll.visibility = View.INVISIBLE
    }

    private fun configureRecyclerView() {
        adapter = FilterSwitchAdapter(layers.toTypedArray(), selectedLayers.toTypedArray(), this)
        recyclerView.adapter = adapter
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        val dividedWithPadding = DividerItemWithPadding(this)
        recyclerView.addItemDecoration(dividedWithPadding)
    }

    /**
     * IDs are returned in the order they sit in selectedLayers: preselected ones first in list
     * order, then taps in the order they were made, with a layer that is removed and added again
     * moving to the end.
     */
    private fun saveFilter() {
        val result = Intent()
        val layerIDs = selectedLayers.mapTo(arrayListOf()) { it.layerId }
        result.putStringArrayListExtra(EXTRA_SELECTED_LAYERS, layerIDs)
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
            saveFilter()
        } else {
            // Other items, such as the up arrow, leave without setting a result.
            onBackPressed()
        }
        return true
    }

    companion object {
        const val EXTRA_SELECTED_LAYERS = "EXTRA_SELECTED_LAYER"
    }

    /**
     * Adds the layer when it is absent and removes it when present, so the list never holds
     * duplicates. With nothing selected, tapping positions 1 then 0 gives [layer 1, layer 0], and
     * tapping 1 again leaves [layer 0].
     */
    override fun onSwitchChanged(position: Int) {
        val layer = layers[position]
        if (selectedLayers.contains(layer)) {
            selectedLayers.remove(layer)
        } else {
            selectedLayers.add(layer)
        }
    }
}
