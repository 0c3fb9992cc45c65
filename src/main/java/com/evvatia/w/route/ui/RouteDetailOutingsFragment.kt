/*
 * Shows a route's outings as a vertical list through a FeedAdapter and opens an outing's detail
 * screen when one is tapped. The list arrives through updateOutings and is cached in outings,
 * because the adapter is rebuilt on every resume and refilled from that cache. onViewCreated must
 * set up the RecyclerView before onResume attaches the adapter to it. A tap hands the outing, its
 * route and its summit to the shared ObjectSingleton and then starts OutingDetailActivity.
 */
package com.evvatia.w.route.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvatia.w.R
import com.evvatia.w.activities.OutingDetailActivity
import com.evvatia.w.comms.ApiClient
import com.evvatia.w.databinding.RouteDetailOutingsFragmentBinding
import com.evvatia.w.entities.Outing
import com.evvatia.w.entities_json.Completed
import com.evvatia.w.feed.adapters.FeedAdapter
import com.evvatia.w.interfaces.feed.FeedItemClick
import com.evvatia.w.shared.ObjectSingleton
import com.evvatia.w.utils.Utils

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class RouteDetailOutingsFragment :
    Hilt_RouteDetailOutingsFragment(R.layout.route_detail_outings_fragment), FeedItemClick,
    FragmentWithTitle {

    private lateinit var binding: RouteDetailOutingsFragmentBinding

    @Inject
    lateinit var client: ApiClient

    @Inject
    lateinit var singleton: ObjectSingleton
    override val analyticsEventName: String
        get() = "Tap on route outings tab"

    override lateinit var name: String
    private lateinit var recyclerview: RecyclerView
    private var adapter: FeedAdapter? = null
    /**
     * Starts empty, so a resume before any update shows an empty list.
     */
    private var outings: List<Outing> = listOf()

    companion object {
        fun newInstance(name: String) =
            RouteDetailOutingsFragment().apply {
                this.name = name
                arguments = Bundle().apply {
                    putString("name", name)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the name back from arguments so that it survives fragment recreation, where the
        // direct assignment in newInstance is lost; the !! throws if the fragment was created
        // without newInstance.
        name = arguments?.getString("name")!!
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The hint can change while the fragment is detached; context is then null and no event is
        // logged.
        if (isVisibleToUser && context != null) {
            Utils.logEvent(
                context?.applicationContext,
                "Tap on route or summit tabs"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding = RouteDetailOutingsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerview = binding.routeDetailOutingsRecyclerview
        recyclerview.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Before the first onResume the adapter is null, so the list is only stored and is shown once
     * onResume builds the adapter.
     */
    fun updateOutings(completed: List<Outing>) {
        outings = completed
        adapter?.setOutings(outings)
    }

    override fun onResume() {
        super.onResume()
        adapter = FeedAdapter(activity, singleton, activity, false, this, client)
        adapter?.setOutings(outings)
        recyclerview.adapter = adapter
    }

    override fun onOutingTapped(outing: Outing) {
        // An outing without a route keeps the previous activeRoute, yet the summit below is still
        // overwritten with null.
        if (outing.route != null) {
            singleton.activeRoute = outing.route
        }
        val intent = Intent(activity, OutingDetailActivity::class.java)
        singleton.outing = outing
        singleton.summit = outing.route?.summit
        intent.putExtra("outing_id", outing.completedId)
        activity?.startActivity(intent)
    }

    override fun onCompletedOutingTapped(completedOuting: Completed) {}

    override fun onAdvertisementTapped() {}
}
