/*
 * Lets the user pick at most one slope layer from MapLayer.availableSlopeLayers and returns its
 * layerId to the caller. The id passed in EXTRA_SELECTED_LAYER preselects a row. Each switch
 * change reaches onSwitchChanged, which toggles the selection and gives the adapter a new array of
 * zero or one layer. The apply menu item sends the choice back with RESULT_OK, while any other
 * item leaves without setting a result.
 */
package com.evvatia.w.map.presentation.base.layer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvatia.w.R
import com.evvatia.w.comms.DividerItemDecoration
import com.evvatia.w.interfaces.filters.FilterSwitchChanged
import com.evvatia.w.map.data.MapLayer
import com.evvatia.w.map.presentation.FilterSwitchAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SlopeLayerSelectionActivity : Hilt_SlopeLayerSelectionActivity(), FilterSwitchChanged { // permet de choisir une couche de pentes

    companion object {
        /**
         * The same key carries the preselected layerId in and the chosen one back out.
         */
        const val EXTRA_SELECTED_LAYER = "EXTRA_SELECTED_LAYER"
    }

    private lateinit var adapter: FilterSwitchAdapter<MapLayer>
    private lateinit var recyclerView: RecyclerView
    private lateinit var btnSelectAll : Button
    private lateinit var layers : List<MapLayer>
    private var selectedLayer: MapLayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_recycler_select)
        layers = MapLayer.availableSlopeLayers(applicationContext)
        configureActionBar()
        bindViews()
        val selectedLayerId = intent.getStringExtra(EXTRA_SELECTED_LAYER)
        if (selectedLayerId != null) {
            // An id that matches no available layer leaves the selection empty.
            selectedLayer = layers.find { it.layerId == selectedLayerId }
        }
        adapter = FilterSwitchAdapter(layers.toTypedArray(), selected = getSelectedArray(), switchListener = this)
        configureRecyclerView()
    }

    private fun getSelectedArray(): Array<MapLayer> = if (selectedLayer == null) emptyArray() else arrayOf(selectedLayer!!)

    private fun configureActionBar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    private fun bindViews() {
        recyclerView = findViewById(R.id.filter_recycler)
        btnSelectAll = findViewById(R.id.btn_select_all)
        // Hidden because only one layer can be selected at a time.
        btnSelectAll.visibility = View.INVISIBLE
    }

    private fun configureRecyclerView() {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        val divider = DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.large_divider), resources.getDimension(R.dimen.row_divider_padding))
        recyclerView.addItemDecoration(divider)
    }

    private fun saveFilter() {
        // With nothing selected the extra holds null but the result is still RESULT_OK, so the
        // caller can tell a cleared choice from a cancel.
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_SELECTED_LAYER, selectedLayer?.layerId))
        super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_apply, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Every other item, including the home arrow enabled in configureActionBar, goes back
            // without a result, so the caller gets the default canceled result.
            R.id.menu_item_action_apply -> saveFilter()
            else -> onBackPressed()
        }
        return true
    }

    override fun onSwitchChanged(position: Int) {
        val item = layers[position]
        // if the user has chosen the current selected option, we cancel the selection
        selectedLayer = if (item == selectedLayer) null else item
        // With layer A selected, tapping A gives an empty array, and tapping B replaces A with B.
        adapter.selected = getSelectedArray()
        // notify the adapter that we need to refresh the views
        recyclerView.post {
            (0..layers.indices.last).forEach { i ->
                if (i != position) {
                    // Every row except the tapped one is refreshed so that a previously selected
                    // switch turns off, and this is posted so it runs after the switch callback
                    // returns.
                    adapter.notifyItemChanged(i)
                }
            }
        }
    }
}
