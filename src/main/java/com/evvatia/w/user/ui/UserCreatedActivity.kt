/*
 * Shows, in a RecyclerView, the routes created by the user whose id arrives as the "user_id"
 * extra. onCreate reads the id and starts an asynchronous request through client. A 200 or 201
 * response is converted to Route objects, which are stored in the shared ObjectSingleton's
 * createdRoutes, where UserProfileCreatedFragment polls for them, and shown as route cards;
 * tapping a card opens RouteDetailActivity. A failure or any other status shows a red connectivity
 * snackbar at the top.
 */
package com.evvatia.w.user.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvatia.w.R
import com.evvatia.w.entities_json.Route
import com.evvatia.w.route.presentation.routeItems
import com.evvatia.w.route.ui.RouteCardItem
import com.evvatia.w.route.ui.RouteDetailActivity
import com.evvatia.w.shared.ObjectSingleton
import com.evvatia.w.utils.Utils
import com.google.gson.JsonObject
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class UserCreatedActivity : Hilt_UserCreatedActivity() {

    @Inject
    lateinit var singleton : ObjectSingleton
    private lateinit var rv: RecyclerView
    private lateinit var adapter: GroupAdapter<GroupieViewHolder>
    private var targetUserId : Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_user_created)
        super.onCreate(savedInstanceState)

        val bundle = intent.extras
        if (bundle != null) {
            // A zero extra and a missing extra both leave targetUserId null, because getInt
            // returns the default 0 in both cases.
            if (bundle.getInt("user_id", 0) != 0) {
                targetUserId = bundle.getInt("user_id", 0)
            }
        }

        getUserCreatedRoutes(targetUserId)
    }

    override fun configureListeners() {

    }

    override fun getAllControls() {
        rv = findViewById(R.id.recyclerItems)
        rv.layoutManager = LinearLayoutManager(mainContext)
        rv.itemAnimator = DefaultItemAnimator()
    }

    override fun getKeyObject() {

    }

    override fun populateUi() {
        addBackButton()
    }

    /**
     * Builds a fresh adapter on each call, and shows nothing if mainContext is null. A tapped card
     * is matched back to its Route by id, so each RouteCardItem's routeId must exist in routeList,
     * otherwise first throws.
     */
    private fun displayFeed(routeList: List<Route>) {
        mainContext?.let {
            adapter = GroupAdapter()
            adapter.addAll(routeList.routeItems(it))
            adapter.setOnItemClickListener { item, _ ->
                if (item is RouteCardItem) {
                    RouteDetailActivity.show(mainContext, routeList.first { it.id == item.routeId }.id, false)
                }
            }
            rv.adapter = adapter
        }
    }

    private fun getUserCreatedRoutes(userId: Int?) {
        client.getUserCreatedRoutes(userId.toString(), Utils.getLanguagePreference(mainContext)).enqueue(object : Callback<List<JsonObject>> {
            override fun onFailure(call: Call<List<JsonObject>>, t: Throwable) {
                snackbarTop(R.string.profile_error_connectivity, R.color.red_error)
            }

            override fun onResponse(call: Call<List<JsonObject>>, response: Response<List<JsonObject>>) {
                when (response.code()) {
                    200, 201 -> {
                        // The !! below throws if the conversion returns null.
                        val createdRoutes = Utils.listOfObjectsToListOfRoutes(response.body())
                        singleton.createdRoutes = createdRoutes
                        displayFeed(createdRoutes!!)
                    }
                    else -> snackbarTop(R.string.profile_error_connectivity, R.color.red_error)
                }
            }
        })
    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * The home (up) arrow acts as Back, and the call still falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
