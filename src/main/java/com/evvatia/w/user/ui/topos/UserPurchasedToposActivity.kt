/*
 * Shows the topos a given user has purchased as a list of cards. The show method starts it with
 * the user id as an extra. onCreate sets up the list and the view model observers, then asks the
 * view model to fetch for that id. The answer is either a topo array, drawn as cards, or a string
 * resource id, shown as an error. Either one stops and hides the shimmer.
 */
package com.evvatia.w.user.ui.topos

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvatia.w.common.presentation.cardItems
import com.evvatia.w.common.presentation.showErrorMessage
import com.evvatia.w.databinding.ActivityUserPurchasedToposBinding
import com.evvatia.w.revenuecat.RevenueCatRepository
import com.evvatia.w.route.data.TopoDetailed
import com.evvatia.w.route.ui.RouteDetailActivity
import com.evvatia.w.route.ui.topopro.list.RouteTopoProCardItem
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UserPurchasedToposActivity : Hilt_UserPurchasedToposActivity() {
    companion object {
        const val USER_ID = "user_id"

        /**
         * Stores userId under USER_ID, the key that onCreate reads back.
         */
        fun show(
            context: Context,
            userId: Int,
        ) {
            val intent = Intent(context, UserPurchasedToposActivity::class.java)
            intent.putExtra(USER_ID, userId)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityUserPurchasedToposBinding
    private lateinit var viewModel: UserToposViewModel
    private val toposAdapter = GroupieAdapter()

    /**
     * Hilt fills this in during super.onCreate, and bindTopos passes it to every card it builds.
     */
    @Inject
    lateinit var revenueCatRepository: RevenueCatRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserPurchasedToposBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(UserToposViewModel::class.java)
        initRecyclerView()
        bindData()
        // A missing extra reads as -1; then nothing is fetched and the shimmer keeps running,
        // since only bindTopos or an error stops it.
        val userId = intent.getIntExtra(USER_ID, -1)
        if (userId != -1) {
            viewModel.fetchPurchasedTopos(userId)
        }
    }

    private fun initRecyclerView() {
        with(binding.userToposRecyclerview) {
            layoutManager = LinearLayoutManager(this@UserPurchasedToposActivity)
            adapter = toposAdapter
            // The shimmer stops when topos arrive. An error posts a message and stops it too.
            binding.shimmerViewContainer.startShimmer()
        }
    }

    private fun bindData() {
        viewModel.toposData.observe(this) { topos ->
            bindTopos(topos)
        }
        // An error hides the shimmer but leaves the list and its cards as they were.
        viewModel.errorIdLiveData.observe(this) { errorId ->
            binding.shimmerViewContainer.stopShimmer()
            binding.shimmerViewContainer.visibility = View.GONE
            showErrorMessage(binding.root, errorId)
        }
    }

    private fun bindTopos(topos: Array<TopoDetailed>) {
        binding.shimmerViewContainer.stopShimmer()
        binding.shimmerViewContainer.visibility = View.GONE
        // An empty array only hides the list and makes no adapter change, so cards from an earlier
        // result stay in it, unseen.
        if (topos.isEmpty()) {
            binding.userToposRecyclerview.visibility = View.GONE
        } else {
            binding.userToposRecyclerview.visibility = View.VISIBLE
            // Clearing first makes a repeat delivery replace the cards instead of appending to
            // them.
            toposAdapter.clear()
            toposAdapter.addAll(topos.cardItems(this, revenueCatRepository))
            // The listener is set again on each delivery, so clicks resolve against the newest
            // array.
            toposAdapter.setOnItemClickListener { item, _ ->
                if (item is RouteTopoProCardItem) {
                    // Only pro topo cards react, and the card's id is looked up in the array this
                    // listener captured.
                    val topoId = item.topoViewModel.id
                    val topo = topos.first { it.id == topoId }
                    RouteDetailActivity.show(this, topo.id, true)
                }
            }
        }
    }
}
