/*
 * Lists all topo packs in a RecyclerView with a search box, handing loading and filtering to
 * AllPacksViewModel and redrawing whenever its packsData emits. onCreate inflates the views, wires
 * the list and search listener, gets the view model, starts observing, then requests packs. A
 * purchase refresh requests them again so rows reflect new purchases. Tapping a purchase row finds
 * that pack by id in the results last shown and opens its topo list.
 */
package com.evvatia.w.store.allpacks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.SearchView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.evvatia.w.common.data.PurchaseRefresher
import com.evvatia.w.common.ui.view.DividerItemWithPadding
import com.evvatia.w.databinding.ActivityAllPacksBinding
import com.evvatia.w.purchase.ui.TopoPackPurchaseItemRow
import com.evvatia.w.revenuecat.RevenueCatRepository
import com.evvatia.w.route.data.TopoPack
import com.evvatia.w.route.presentation.lightItems
import com.evvatia.w.route.ui.topopro.list.PackToposListActivity
import com.xwray.groupie.GroupieAdapter

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class AllPacksActivity : Hilt_AllPacksActivity() {

    @Inject lateinit var purchaseRefresher: PurchaseRefresher
    @Inject lateinit var revenueCatRepository: RevenueCatRepository

    private lateinit var binding : ActivityAllPacksBinding
    private lateinit var viewModel: AllPacksViewModel
    private val packsAdapter = GroupieAdapter()

    companion object {
        fun show(context : Context) {
            val intent = Intent(context, AllPacksActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllPacksBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The search listener reads viewModel only when it fires, which is why it can be wired
        // before viewModel is assigned below.
        configureWidgets()
        viewModel = ViewModelProvider(this)[AllPacksViewModel::class.java]
        bindData()
        requestData()
        // Each purchase refresh reloads the full list, and the view model then posts the
        // unfiltered array.
        purchaseRefresher.observe(this) {
            Timber.d("Observue purchase on all packs")
            requestData()
        }
    }

    private fun requestData() = viewModel.requestPacks()

    private fun configureWidgets() {
        binding.allpacksRecyclerview.apply {
            layoutManager = LinearLayoutManager(this@AllPacksActivity)
            adapter = packsAdapter
            addItemDecoration(
                DividerItemWithPadding(this@AllPacksActivity)
            )
        }

        binding.allPacksSearchview.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                viewModel.filter(query)
                // Returning false lets the SearchView carry out its default submit action; the
                // filter has already been applied.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.filter(newText)
                // Returning true marks the text change as handled by this listener.
                return true
            }

        })
    }

    private fun bindData() {
        viewModel.packsData.observe(this) { packs ->
            populateRecyclerView(packs)
        }
    }

    /**
     * Does nothing for a null array or when lightItems returns null. Otherwise the adapter is
     * cleared and refilled, so rows never pile up across refreshes.
     */
    private fun populateRecyclerView(results: Array<TopoPack>?) {
        results?.let {
            packsAdapter.apply {
                results.lightItems(this@AllPacksActivity, revenueCatRepository)?.let { items ->
                    clear()
                    addAll(items)
                    // The click listener is replaced on each refresh so its lookup uses the latest
                    // results array. A row whose id is not in that array opens nothing.
                    setOnItemClickListener { item, _ ->
                        if (item is TopoPackPurchaseItemRow) {
                            val pack = results.find {it.id == item.id }
                            if (pack != null) PackToposListActivity.show(this@AllPacksActivity, pack, pack.user?.displayName)
                        }
                    }
                    notifyDataSetChanged()
                }
            }
        }
    }


}
