/*
 * Lists a summit's routes in a Groupie RecyclerView behind a shimmer placeholder and forwards taps
 * to a FragmentListener. Routes passed to setRoutes before the view exists are kept in a one-shot
 * callback that onViewCreated runs. Once the view exists, the routes are split into TopoDetailed
 * cards and Route cards under an empty header, or shown as a missing-route card when the list is
 * empty. A tap finds the matching route by id in the stored list and reports that id to the
 * listener.
 */
package com.evvatia.w.summit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.View.GONE
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.evvatia.w.R
import com.evvatia.w.common.presentation.cardItems
import com.evvatia.w.common.ui.view.HeaderSectionItem
import com.evvatia.w.databinding.SummitDetailRoutesFragmentBinding
import com.evvatia.w.entities_json.Route
import com.evvatia.w.revenuecat.RevenueCatRepository
import com.evvatia.w.route.data.RouteTopoInterface
import com.evvatia.w.route.data.TopoDetailed
import com.evvatia.w.route.presentation.routeItems
import com.evvatia.w.route.ui.FragmentWithTitle
import com.evvatia.w.route.ui.RouteCardItem
import com.evvatia.w.route.ui.RouteMissingCardItem
import com.evvatia.w.route.ui.topopro.list.RouteTopoProCardItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SummitDetailRoutesFragment : Hilt_SummitDetailRoutesFragment(R.layout.summit_detail_routes_fragment), FragmentWithTitle {

    override lateinit var name: String
    private lateinit var recyclerView: RecyclerView
    /**
     * Grows with each setRoutes call through addAll. The click handler searches it, so a card's id
     * must be present here.
     */
    private var routes: ArrayList<RouteTopoInterface> = ArrayList()
    private var adapter: GroupAdapter<GroupieViewHolder>? = null
    /**
     * Holds at most one deferred setRoutes call. A second early call replaces the first, so only
     * the latest list is kept.
     */
    private var onFragmentFullyCreated: (() -> Unit)? = null

    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    private lateinit var binding: SummitDetailRoutesFragmentBinding

    private lateinit var listener: FragmentListener
    @Inject
    lateinit var revenueCatRepository: RevenueCatRepository

    override val analyticsEventName: String
        get() = "Tap on POI routes tab"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the name back from the arguments so it survives recreation. newInstance writes it
        // to both the field and the bundle.
        arguments?.getString("name")?.let { name = it }
        // A fragment the system recreates was not built by newInstance; its activity listens then.
        if (!::listener.isInitialized) listener = requireActivity() as FragmentListener
        // Creating the adapter here, before any view, is why setRoutes also checks
        // shimmerFrameLayout to decide whether the views are ready.
        adapter = GroupAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SummitDetailRoutesFragmentBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            recyclerView = recyclerRoutes
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.itemAnimator = DefaultItemAnimator()
            recyclerView.adapter = adapter
            shimmerFrameLayout = shimmerViewContainer
            shimmerFrameLayout.startShimmer()
            // If setRoutes already filled the adapter, for example when the view is rebuilt, the
            // placeholder is hidden at once.
            if (adapter?.itemCount != 0) {
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = GONE
            }
            adapter?.setOnItemClickListener { item, _ ->
                if (item is RouteCardItem) {
                    // first needs a route whose id equals the card's routeId to exist in routes.
                    routes.first { route -> route.id == item.routeId }.apply {
                        listener.onRouteSelected(this.id)
                    }
                } else if (item is RouteTopoProCardItem) {
                    routes.first { route -> route.id == item.topoViewModel.id }.apply {
                        listener.onTopoSelected(this.id)
                    }
                }
            }
        }

        // Replays a setRoutes call that arrived before the views existed.
        onFragmentFullyCreated?.invoke()
    }

    fun setRoutes(routes: List<RouteTopoInterface>) {
        // Views are not ready yet: replay this call once onViewCreated has run
        if (adapter == null || !::shimmerFrameLayout.isInitialized) {
            onFragmentFullyCreated = {
                setRoutes(routes)
                onFragmentFullyCreated = null
            }
            return
        }

        this.routes.addAll(routes)
        // Tests the incoming list, not the stored one. An empty argument appends the missing card
        // to whatever the adapter already shows.
        if (routes.isEmpty()) {
            displayNoRouteAvailable()
        }
        else {
            displayRoutes()
        }

        shimmerFrameLayout.stopShimmer()
        shimmerFrameLayout.visibility = GONE
    }

    private fun displayRoutes() {
        adapter?.apply {
            // Rebuilds from the whole stored list each time, so repeated calls redraw every route.
            // Topo cards come before guide cards.
            clear()
            add(Section(HeaderSectionItem("")))
            val topoDetaileds: List<TopoDetailed> = routes.filterIsInstance<TopoDetailed>()
            val routeGuides: List<Route> = routes.filterIsInstance<Route>()

            addAll(topoDetaileds.toTypedArray().cardItems(requireContext(), revenueCatRepository))
            addAll(routeGuides.routeItems(context = requireContext()))
        }
    }

    private fun displayNoRouteAvailable() {
        adapter?.add(RouteMissingCardItem())
    }

    companion object {
        /**
         * The listener lives only in the field, not in the bundle, which is why onCreate falls
         * back to the activity.
         */
        fun newInstance(name: String, listener: FragmentListener) = SummitDetailRoutesFragment().apply {
            this.listener = listener
            this.name = name
            arguments = Bundle().apply {
                putString("name", name)
            }
        }
    }

    interface FragmentListener {
        fun onRouteSelected(id: Int)
        fun onTopoSelected(id: Int)
    }
}
