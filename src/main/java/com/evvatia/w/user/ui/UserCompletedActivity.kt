/*
 * Shows one user's completed outings as a paginated feed, with a shimmer placeholder,
 * pull-to-refresh and loading on scroll. onCreate reads the target user id, builds the FeedAdapter
 * and calls getUserActivities. That method takes the total outing count either from CurrentUser,
 * when the target is the signed-in user, or from a Retrofit call's pagination header, then goes
 * through displayOutings to displayFeed. displayFeed fetches the first page from
 * completedRepository, fills the adapter and installs a scroll listener that calls loadMoreItems
 * for later pages. currentPage, isLoading and totalCount are shared by these paths, and
 * reloadOutings resets the page and restarts the sequence.
 */
package com.evvatia.w.user.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evvatia.w.R
import com.evvatia.w.activities.OutingDetailActivity
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.entities.Outing
import com.evvatia.w.entities_json.Completed
import com.evvatia.w.feed.adapters.FeedAdapter
import com.evvatia.w.interfaces.feed.FeedItemClick
import com.evvatia.w.outing.CompletedRepository
import com.evvatia.w.repository.user.CurrentUser
import com.evvatia.w.repository.user.CurrentUserOutingsCallback
import com.evvatia.w.route.ui.RouteDetailActivity
import com.evvatia.w.shared.ObjectSingleton
import com.evvatia.w.utils.Utils

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Number of outings requested from completedRepository for each page, in both displayFeed and
 * loadMoreItems.
 */
private const val PAGE_SIZE: Int = 10

@AndroidEntryPoint
class UserCompletedActivity : Hilt_UserCompletedActivity(), FeedItemClick {

    private var rv: RecyclerView? = null

    private var shimmerFrameLayout: ShimmerFrameLayout? = null
    private var adapter: FeedAdapter? = null
    private var swiper: SwipeRefreshLayout? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Stays null when the launching intent has no non-zero "user_id" extra; every fetch path reads
     * it.
     */
    private var targetUserId: Int? = null

    /**
     * Stops the scroll listener from starting a second page request while one is pending; it is
     * set after loadMoreItems is called and cleared when that request's coroutine finishes.
     */
    @Volatile var isLoading: Boolean = false
    /**
     * One-based page index sent to the repository: raised before each extra page request, lowered
     * again if that request fails, and set back to 1 by reloadOutings.
     */
    private var currentPage = 1

    @Inject @JvmField var completedRepository: CompletedRepository? = null

    @Inject lateinit var currentUser: CurrentUser
    // The minimum number of remaining items before loading more.
    val visibleThreshold = 5
    /**
     * Total outings reported for the user, taken from CurrentUser.outingCount or the
     * x-pagination-total-count header; the scroll listener stops paging once the list holds this
     * many items.
     */
    var totalCount: Int = 0

    @Inject lateinit var singleton: ObjectSingleton

    /**
     * A tapped outing whose actionType is "create.route" opens the route detail for its routeId,
     * and any other outing opens OutingDetailActivity; in both cases its route, when present,
     * first becomes the singleton's active route.
     */
    override fun onOutingTapped(outing: Outing) {
        outing.route?.let {
            singleton.setActiveRoute(it)
        }
        if (outing.actionType == "create.route") {
            RouteDetailActivity.show(mainContext, outing.routeId, false)
        } else {
            Utils.logEvent(mainContext, "Tap on a community outing")
            val intent = Intent(mainContext, OutingDetailActivity::class.java)
            // The detail screen gets the outing through the shared singleton, with
            // UserProfileActivity recorded as parent; only completedId travels as an intent extra.
            singleton.setOuting(outing)
            singleton.setParentActivity(UserProfileActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("outing_id", outing.completedId)
            startActivity(intent)
        }
    }

    override fun populateUi() {
    }

    override fun configureListeners() {
    }

    override fun getAllControls() {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view is set before super.onCreate, so the layout is in place for the whole
        // of the superclass's onCreate.
        setContentView(R.layout.activity_user_completed)
        super.onCreate(savedInstanceState)


        // getInt falls back to 0 when the key is absent, so a missing or zero id leaves
        // targetUserId null.
        intent.extras?.let { extras ->
            if (extras.getInt("user_id", 0) != 0) {
                this.targetUserId = extras.getInt("user_id", 0)
            }
        }

        adapter = FeedAdapter(
            mainContext,
            singleton, this, false, this, client
        )

        // displayFeed's coroutine is posted to the main thread, so it runs only after populateList
        // below has found the recycler and shimmer views.
        getUserActivities(targetUserId)
        populateList()
    }

    private fun populateList() {
        addBackButton()
        rv = findViewById(R.id.mRecycler)
        swiper = findViewById(R.id.swiper)
        swiper?.setColorSchemeResources(
            R.color.colorPrimary,
            R.color.colorPrimary,
            R.color.colorPrimary
        )

        rv?.layoutManager = LinearLayoutManager(mainContext)
        rv?.itemAnimator = DefaultItemAnimator()
        rv?.adapter = adapter
        shimmerFrameLayout = findViewById(R.id.shimmer_view_container)
        shimmerFrameLayout?.startShimmer()

        // The spinner is dismissed at once; the shimmer that reloadOutings shows marks the reload
        // instead.
        swiper?.setOnRefreshListener {
            swiper?.isRefreshing = false
            reloadOutings()
        }
    }

    private fun sendCachedOutingsToFragment() {
        // The anonymous TypeToken subclass keeps the List<Completed> element type that erasure
        // would drop, so Gson builds Completed objects.
        val listType = object : TypeToken<List<Completed>>() {

        }.getType()
        // Parses the outings JSON cached on CurrentUser; it is reached only after hasCachedOutings
        // is true or after retrieveUserActivities reports the outings loaded.
        val completedOutings: List<Completed> = Gson().fromJson(
            currentUser.outingContent, listType
        )
        displayOutings(completedOutings)
    }

    /**
     * Converts each Completed with Utils.getOutingFromCompleted, then hands over to displayFeed,
     * which fetches the page it shows from completedRepository.
     */
    private fun displayOutings(completedOutings: List<Completed>) {
        val outings: MutableList<Outing> = ArrayList<Outing>()
        for (completedOuting in completedOutings) {
            val outing = Utils.getOutingFromCompleted(completedOuting)!!
            outings.add(outing)
        }
        displayFeed()
    }

    /**
     * Sets totalCount for the target user by one of three routes, each ending in displayFeed: the
     * signed-in user's cached outings, the same outings after CurrentUser retrieves them, or a
     * Retrofit request for any other user.
     */
    private fun getUserActivities(userId: Int?) {
        if (userId != null && userId == currentUser.id) {
            if (currentUser.hasCachedOutings()) {
                totalCount = currentUser.outingCount
                sendCachedOutingsToFragment()
            } else {
                currentUser.retrieveUserActivities(object : CurrentUserOutingsCallback {
                    override fun onOutingsLoaded() {
                        totalCount = currentUser
                            .outingCount

                        sendCachedOutingsToFragment()
                    }
                })
            }
        } else {
            try {
                val call =
                    client.getUserCompleted(
                        userId.toString(),
                        Utils.getLanguagePreference(mainContext)
                    )
                call.enqueue(object : Callback<List<Completed>?> {
                    override fun onResponse(
                        call: Call<List<Completed>?>,
                        response: Response<List<Completed>?>
                    ) {
                        // Both 200 and 201 count as success; a header of "23", for example, gives
                        // totalCount 23, so pages of 10 keep loading until 23 items are listed.
                        if (response.code() == 200 || response.code() == 201) {
                            totalCount = Integer.parseInt(response.headers().get("x-pagination-total-count")!!)
                            displayOutings(response.body()!!)
                        } else {
                            snackbarTop(
                                R.string.profile_error_connectivity,
                                R.color.red_error
                            )
                        }
                    }

                    // A network failure, or an exception while building the call, closes the
                    // screen.
                    override fun onFailure(call: Call<List<Completed>?>, t: Throwable) {
                        finish()
                    }
                })
            } catch (e: Exception) {
                finish()
            }
        }
    }

    /**
     * Loads the current page of completed outings and shows it in the feed.
     */
    private fun displayFeed() {

        CoroutineScope(Dispatchers.Main).launch {
            when (val result = completedRepository?.fetchPaginatedCompletedFroUser(
                targetUserId!!, currentPage, PAGE_SIZE, Utils.getLanguageFromContext(mainContext)
            )) {
                is DataResult.Success -> {
                    val outings: MutableList<Outing> = java.util.ArrayList<Outing>()
                    for (completedOuting in result.data!!) {
                        val outing = Utils.getOutingFromCompleted(completedOuting)!!
                        outings.add(outing)
                    }
                    adapter!!.addOutings(outings)
                    // The previous listener is removed before a new one is added, so the recycler
                    // keeps a single listener when reloadOutings runs this again.
                    scrollListener?.let { rv!!.removeOnScrollListener(it) }
                    scrollListener = object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            val totalItemCount: Int =
                                (recyclerView.layoutManager as LinearLayoutManager).getItemCount()
                            val lastVisibleItemPosition: Int =
                                (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                            // Example: with 10 items and the last visible at position 5, 10 <= 5 +
                            // 5 holds, and with totalCount 23 page 2 is requested; at 23 items
                            // totalCount is no longer greater, so only hideLoadingItems runs.
                            if (!isLoading && totalItemCount <= (lastVisibleItemPosition + visibleThreshold) && totalCount > totalItemCount) {
                                loadMoreItems()
                                // Setting the flag after the call is enough, because the launched
                                // coroutine is dispatched to the main thread and cannot clear
                                // isLoading before this handler returns.
                                isLoading = true
                            } else {
                                adapter?.hideLoadingItems()
                            }
                        }
                    }
                    rv!!.addOnScrollListener(scrollListener!!)
                    // The placeholder is hidden once the first page arrives, or in the error
                    // branch below.
                    shimmerFrameLayout!!.stopShimmer()
                    shimmerFrameLayout!!.visibility = View.GONE
                }

                else -> {
                    (result as DataResult.Error).message
                    shimmerFrameLayout?.stopShimmer()
                    shimmerFrameLayout?.visibility = View.GONE
                    snackbarTop(
                        R.string.profile_error_connectivity,
                        R.color.red_error
                    )
                }
            }
        }
    }

    /**
     * Requests the next page and appends it to the adapter; only the scroll listener calls it, one
     * request at a time through isLoading.
     */
    internal fun loadMoreItems() {
        ++currentPage

        CoroutineScope(Dispatchers.Main).launch {
            when (val result = completedRepository?.fetchPaginatedCompletedFroUser(
                targetUserId!!, currentPage, PAGE_SIZE, Utils.getLanguageFromContext(mainContext)
            )) {
                is DataResult.Success -> {
                    val outings: MutableList<Outing> = java.util.ArrayList<Outing>()
                    for (completedOuting in result.data!!) {
                        val outing = Utils.getOutingFromCompleted(completedOuting)!!
                        outings.add(outing)
                    }

                    adapter?.addOutings(outings)
                    adapter?.notifyDataSetChanged()
                }

                else -> {
                    (result as DataResult.Error).message
                    // Rolling the page back lets the next scroll retry the same page.
                    --currentPage
                }
            }

            // Cleared after either branch, so scrolling can trigger the next request.
            isLoading = false
        }
    }

    override fun getKeyObject() {

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home (up) button acts like back, and the item is still passed to the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onAdvertisementTapped() {

    }

    override fun onResume() {
        super.onResume()
        // Each flag is cleared as it is handled, so every update runs once each time another
        // screen sets the flag.
        if (Utils.getPrefBoolean(mainContext, "reload_feed")) {
            Utils.putPref(mainContext, "reload_feed", false)
            reloadOutings()
        }
        if (Utils.getPrefBoolean(mainContext, "outing-liked")) {
            adapter!!.updateLikeStatusForMostRecentOpenedOuting()
            Utils.putPref(mainContext, "outing-liked", false)
        }
        if (Utils.getPrefInt(mainContext, "comments-count") > 0) {
            adapter!!.updateCommentsCountForMostRecentOpenedOuting()
            Utils.putPref(mainContext, "comments-count", 0)
        }
    }

    /**
     * Swaps in a fresh, empty adapter rather than clearing the old one, shows the shimmer, resets
     * paging to page 1 and repeats the first load.
     */
    private fun reloadOutings() {
        adapter = FeedAdapter(mainContext, singleton, this, false, this, client)
        rv?.setAdapter(adapter)
        shimmerFrameLayout?.visibility = View.VISIBLE
        shimmerFrameLayout?.startShimmer()
        currentPage = 1
        getUserActivities(targetUserId)
    }

    override fun onCompletedOutingTapped(completedOuting: Completed) {}
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri?)
    }

    companion object {
        private const val TAG = "UserCompletedActivity"
    }
}
