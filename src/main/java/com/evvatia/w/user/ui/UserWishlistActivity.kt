/*
 * Shows one user's wishlist in a list with swipe-to-refresh. `show` starts the screen with the
 * user id as an extra, and `onCreate` builds the binding and attaches observers to
 * `WishlistViewModel`. Each resume and each swipe asks the view model to load the wishlist for
 * that id. Both the wishlist and the error observer stop the refresh spinner, so it ends whichever
 * way a load finishes.
 */
package com.evvatia.w.user.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvatia.w.R
import com.evvatia.w.adapters.WishlistAdapter
import com.evvatia.w.databinding.ActivityUserWishlistBinding
import com.evvatia.w.entities_json.WishlistItem
import com.evvatia.w.route.ui.RouteDetailActivity
import com.evvatia.w.utils.DefaultValues
import com.evvatia.w.utils.Utils
import com.evvatia.w.viewmodel.WishlistViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserWishlistActivity : Hilt_UserWishlistActivity() {

    companion object {
        private const val USER_ID = "user_id"

        fun show(context: Context, userIdToView: Int) {
            Intent(context, UserWishlistActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putInt(USER_ID, userIdToView)
                this.putExtras(bundle)
                // Needed so `context` can be a non-Activity context such as an application
                // context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(this)
            }
        }
    }

    /**
     * Assigned in `populateUi` during `onCreate`, before any observer callback can read it.
     */
    lateinit var binding: ActivityUserWishlistBinding

    private val wishlistViewModel: WishlistViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        populateUi()
    }


    override fun onResume() {
        super.onResume()
        // Reloads on every return to the foreground, for example after coming back from a route
        // detail screen, so removals made elsewhere show up.
        getWishlistRoutes()
    }

    private fun getWishlistRoutes() {
        wishlistViewModel.loadWishlist(getWishlistUserId())

    }


    private fun adapterOnClick(wishlistItem:WishlistItem) {
        // Default routes are ignored on tap; any other route opens its detail screen.
        if (DefaultValues.isDefaultRoute(wishlistItem.route?.id!!)) return
        RouteDetailActivity.show(this, wishlistItem.route?.id!!, false)
    }

    internal fun stopAndHideShimmer() {
        // Nothing to stop: this screen shows no shimmer placeholder.
    }

    fun populateUi() {
        binding = ActivityUserWishlistBinding.inflate(layoutInflater)
        setContentView(binding.root)
        addBackButton()
        setupSwipeToRefresh()
        setupWishlistRoutesUI()
        setupErrorHandlingUI()

    }

    private fun setupErrorHandlingUI() {
        wishlistViewModel.errorIdLiveData.observe(this) {
            // Any error id shows the same connectivity message; the observed value itself is not
            // read.
            Utils.showTopSnackbar(binding.container, this, R.string.general_connectivity_error, R.color.red_error)
            stopAndHideShimmer()
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun setupSwipeToRefresh() {
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary)
        binding.swipeRefreshLayout.setOnRefreshListener {
            getWishlistRoutes()
        }
    }

    private fun setupWishlistRoutesUI() {
        val adapter = WishlistAdapter { adapterOnClick(it) }
        binding.wishlistRecycler.layoutManager = LinearLayoutManager(this)
        binding.wishlistRecycler.itemAnimator = DefaultItemAnimator()
        binding.wishlistRecycler.adapter = adapter
        wishlistViewModel.wishlist.observe(this) {
            // Replaces the adapter's whole list with the latest wishlist emission.
            adapter.submitList(it.asList())
            binding.swipeRefreshLayout.isRefreshing = false
            stopAndHideShimmer()
        }
    }

    private fun addBackButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Returns the id from the extras, or 0 when there are no extras or no id. For example, an
     * extra of 42 gives 42, and a missing extra gives 0 through either branch.
     */
    private fun getWishlistUserId(): Int {
        val bundle = this.intent.extras
        return if (bundle != null && bundle.getInt(USER_ID, 0) != 0)
            bundle.getInt(USER_ID, 0)
        else
            0
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        // Home is not reported as consumed; the result still comes from the superclass.
        return super.onOptionsItemSelected(item)
    }
}
