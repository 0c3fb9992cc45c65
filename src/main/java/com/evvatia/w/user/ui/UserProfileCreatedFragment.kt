/*
 * Lists a user's created routes, read from the shared ObjectSingleton rather than fetched here.
 * onCreateView schedules a 50 ms check, which posts itself again until createdRoutes is non-null.
 * It then fills the RecyclerView with route cards, and tapping a card opens RouteDetailActivity.
 * onDestroyView cancels any pending check, and attaching fails unless the host implements
 * OnFragmentInteractionListener.
 */
package com.evvatia.w.user.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvatia.w.R
import com.evvatia.w.entities_json.Route
import com.evvatia.w.route.presentation.routeItems
import com.evvatia.w.route.ui.RouteCardItem
import com.evvatia.w.route.ui.RouteDetailActivity
import com.evvatia.w.shared.ObjectSingleton
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A simple [Fragment] subclass.
 * Use the [UserProfileCreatedFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
@AndroidEntryPoint
class UserProfileCreatedFragment : Hilt_UserProfileCreatedFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): UserProfileCreatedFragment {
            return UserProfileCreatedFragment()
        }
    }

    @Inject
    lateinit var singleton: ObjectSingleton

    private var mListener: OnFragmentInteractionListener? = null
    private var rootView: View? = null
    private lateinit var adapter: GroupAdapter<GroupieViewHolder>
    private lateinit var rv: RecyclerView
    private var routes: List<Route> = mutableListOf()
    /**
     * This Handler is bound to the Looper of the thread that constructs the fragment. The checks
     * run there and touch views, so that thread must be the main thread.
     */
    private val handler = Handler()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.user_profile_routes_created_fragment, container, false)
        // The check is posted rather than run at once because rv is only assigned in
        // onViewCreated. That runs right after this method returns, before the posted check can
        // fire.
        handler.postDelayed(checkForDataAvailability, 50)
        return rootView
    }

    // Polls every 50 ms until the created routes are available in the singleton
    private val checkForDataAvailability = object : Runnable {
        override fun run() {
            // Once routes exist they are copied and displayed, and no further check is posted, so
            // the list is built once per view.
            if (null != singleton.createdRoutes) {
                singleton.createdRoutes?.let {
                    routes = it
                }
                displayRoutes(routes)

            } else {
                handler.postDelayed(this, 50)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rv = view.findViewById(R.id.recyclerItems)
        rv.layoutManager = LinearLayoutManager(context)
        rv.itemAnimator = DefaultItemAnimator()
    }

    override fun onDestroyView() {
        // Cancels a pending check, which would otherwise call displayRoutes after this view is
        // destroyed.
        handler.removeCallbacks(checkForDataAvailability)
        super.onDestroyView()
    }

    /**
     * Needs an attached context and shows nothing without one. A tap is matched back to its Route
     * by id, and first throws if no route has that id.
     */
    private fun displayRoutes(routeList: List<Route>) {
        context?.let {
            adapter = GroupAdapter()
            adapter.addAll(routeList.routeItems(it))
            adapter.setOnItemClickListener { item, _ ->
                if (item is RouteCardItem) {
                    RouteDetailActivity.show(requireActivity(), routeList.first { it.id == item.routeId }.id, false)
                }
            }
            rv.adapter = adapter
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws when the host does not implement the interface, so any activity hosting this
        // fragment must implement it.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

}
