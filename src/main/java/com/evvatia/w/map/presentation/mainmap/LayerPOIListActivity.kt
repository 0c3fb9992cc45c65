/*
 * Lets the user choose which point-of-interest types appear, with one switch per PointOfInterest
 * entry, starting from the filter manager's saved selection. onCreate builds the full list and the
 * current selection and hands copies of both to a FilterSwitchAdapter, with the activity as its
 * FilterSwitchChanged listener. onSwitchChanged edits selectedPOIs in place. The select-all button
 * replaces the selection with every entry or none and rebuilds the adapter. Only the apply menu
 * item saves the selection and returns RESULT_OK; any other item leaves without saving.
 */
package com.evvatia.w.map.presentation.mainmap

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvatia.w.R
import com.evvatia.w.common.ui.view.DividerItemWithPadding
import com.evvatia.w.filter.manager.FilterManager
import com.evvatia.w.filter.model.FilterPoi
import com.evvatia.w.interfaces.filters.FilterSwitchChanged
import com.evvatia.w.map.presentation.FilterSwitchAdapter
import com.evvatia.w.summit.data.PointOfInterest

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class LayerPOIListActivity : Hilt_LayerPOIListActivity(), FilterSwitchChanged {

    /**
     * Holds every entry in PointOfInterest.entries order. onSwitchChanged indexes it by adapter
     * position, so this order must match the adapter's rows.
     */
    private lateinit var lstPoi: ArrayList<FilterPoi>
    /**
     * The live selection: select-all replaces it, and onSwitchChanged adds or removes single
     * entries.
     */
    private var selectedPOIs: ArrayList<FilterPoi> = ArrayList()
    private lateinit var adapter: FilterSwitchAdapter<FilterPoi>
    private lateinit var recyclerView: RecyclerView
    private lateinit var btnSelectAll: Button

    @Inject
    lateinit var filterManager: FilterManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_recycler_select)
        configureActionBar()
        bindViews()
        lstPoi = PointOfInterest.entries.map { FilterPoi(it.rawValue, it.label(applicationContext)) }
            .let { ArrayList(it) }

        // A null saved selection becomes an empty list, so the button starts as "select all"
        // unless lstPoi is also empty.
        selectedPOIs = filterManager.selectedPOIs ?: ArrayList()
        adapter = FilterSwitchAdapter(lstPoi.toTypedArray(), selectedPOIs.toTypedArray(), this)

        configureRecyclerView()
        setBtnSelectAllInitialState()
        configureSelectAllListener()
    }

    private fun configureSelectAllListener() {
        btnSelectAll.setOnClickListener {
            // The mode comes from the button's current text, so that text must stay in step with
            // the selection.
            val isSelectingAll = btnSelectAll.text.equals(getString(R.string.select_all))
            // Copy so that toggling a switch afterwards never alters the full list
            selectedPOIs = if (isSelectingAll) ArrayList(lstPoi) else ArrayList()
            // The adapter only has arrays made by toTypedArray, so it is rebuilt and reattached to
            // show the new switch states.
            adapter = FilterSwitchAdapter(lstPoi.toTypedArray(), selectedPOIs.toTypedArray(), this)
            recyclerView.adapter = adapter
            btnSelectAll.text =
                getString(if (isSelectingAll) R.string.deselect_all else R.string.select_all)
        }
    }

    private fun configureActionBar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    private fun bindViews() {
        recyclerView = findViewById(R.id.filter_recycler)
        btnSelectAll = findViewById(R.id.btn_select_all)
    }

    private fun configureRecyclerView() {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        val verticalDecoration = DividerItemWithPadding(this)
        recyclerView.addItemDecoration(verticalDecoration)
    }

    private fun setBtnSelectAllInitialState() {
        // Only sizes are compared. For example, 5 selected out of 5 entries shows "deselect all",
        // and 4 out of 5 shows "select all".
        val isAllSelected = selectedPOIs.size == lstPoi.size
        btnSelectAll.text =
            getString(
                if (isAllSelected) {
                    R.string.deselect_all
                } else {
                    R.string.select_all
                }
            )
    }

    /**
     * Adds the entry if it is absent and removes it if present, so the list never holds the same
     * entry twice through this path. The button text is not refreshed here.
     */
    override fun  onSwitchChanged(position: Int, ) {
        val poi = lstPoi[position]
        if (selectedPOIs.contains(poi)) {
            selectedPOIs.remove(poi)
        } else {
            selectedPOIs.add(poi)
        }
    }

    private fun saveFilter() {
        filterManager.savePOIss(selectedPOIs)
        // The result is set before finishing so the caller's launcher sees RESULT_OK. The back
        // path at onOptionsItemSelected sets no result, so the caller gets the default
        // RESULT_CANCELED.
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_apply, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_action_apply) {
            saveFilter()
        } else {
            onBackPressed()
        }
        return true
    }

    /**
     * Recomputes the button text from the current selection size.
     */
    fun onChange() {
        setBtnSelectAllInitialState()
    }
}
