/*
 * Screen listing the routes stored for offline use. onCreate inflates the layout, sets up the
 * toolbar, gives the list a linear layout manager and starts observing the view model's routes
 * LiveData; onStart then asks the view model to load, so the list is refreshed each time the
 * screen becomes visible. Each emitted list either shows the empty-state text or replaces the
 * adapter with a new one built from that list.
 */
package com.evvatia.w.route.offline

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvatia.w.databinding.ActivityOfflineRoutesBinding
import com.evvatia.w.revenuecat.RevenueCatRepository
import com.evvatia.w.route.data.RouteOfflineStorable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OfflineRoutesActivity : Hilt_OfflineRoutesActivity() {

    private lateinit var binding: ActivityOfflineRoutesBinding

    /**
     * Scoped to this activity and also handed to every adapter built here, whose delete taps call
     * it.
     */
    private val viewModel by viewModels<OfflineRoutesViewModel>()

    @Inject
    lateinit var revenueCatRepository: RevenueCatRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOfflineRoutesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Setup toolbar.
        setSupportActionBar(binding.offlineRoutesToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        initRecyclerView()
        initObservers()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only after creation, so coming back to this screen reloads the
        // stored routes.
        viewModel.loadOfflineRoutes()
    }

    /**
     * Initialize the recycler view that will hold the [RouteOfflineStorable] items.
     */
    private fun initRecyclerView() = with(binding.offlineRoutesRecyclerView) {
        layoutManager = LinearLayoutManager(this@OfflineRoutesActivity)
    }

    /**
     * Start the observers to detect the list of [RouteOfflineStorable].
     */
    private fun initObservers() {
        // Tied to this activity's lifecycle; every emission rebuilds the adapter from scratch
        // instead of updating the existing one.
        viewModel.routesLiveData.observe(this, Observer { initAdapter(it) })
    }

    /**
     * Bind the list of [RouteOfflineStorable] to the Recycler View adapter.
     */
    private fun initAdapter(routes: List<RouteOfflineStorable>) {
        // An empty list leaves any earlier adapter attached but hidden, and shows the empty-state
        // text instead.
        if (routes.isEmpty()) {
            binding.noOfflineRouteTextView.visibility = View.VISIBLE
            binding.offlineRoutesRecyclerView.visibility = View.GONE

        } else {
            binding.noOfflineRouteTextView.visibility = View.GONE
            binding.offlineRoutesRecyclerView.visibility = View.VISIBLE

            val adapter = OfflineRouteAdapter(viewModel, routes, revenueCatRepository)
            binding.offlineRoutesRecyclerView.adapter = adapter
        }
    }

    companion object {

        /**
         * Display the offline routes activity.
         */
        @JvmStatic
        fun show(context: Context) {
            val intent = Intent(context, OfflineRoutesActivity::class.java)
            context.startActivity(intent)
        }
    }
}
