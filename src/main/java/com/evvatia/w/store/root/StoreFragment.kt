/*
 * Runs the store tab: two lists of topo packs and single topos, cards for premium and Italian
 * maps, and links to the full catalogues. After the view is created, the fragment gets its view
 * model, wires the click handlers, observes both LiveData lists and asks for the data. Each list
 * emission rebuilds that list's adapter from scratch. Each purchase-refresh event asks the view
 * model again. Every resume moves owned cards to the end. When the menu is prepared, the fragment
 * hides the shared actions and sets the tab title in an ancestor view.
 */
package com.evvatia.w.store.root

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.evvatia.w.R
import com.evvatia.w.common.data.PurchaseRefresher
import com.evvatia.w.common.presentation.lightItem
import com.evvatia.w.common.ui.view.DividerItemWithPadding
import com.evvatia.w.databinding.StoreFragmentBinding
import com.evvatia.w.purchase.ui.TopoPackPurchaseItemRow
import com.evvatia.w.repository.user.CurrentUser
import com.evvatia.w.revenuecat.RevenueCatRepository
import com.evvatia.w.route.data.TopoDetailed
import com.evvatia.w.route.data.TopoPack
import com.evvatia.w.route.presentation.lightItems
import com.evvatia.w.route.ui.RouteDetailActivity
import com.evvatia.w.route.ui.topopro.list.PackToposListActivity
import com.evvatia.w.store.allpacks.AllPacksActivity
import com.evvatia.w.store.alltopos.AllToposActivity
import com.evvatia.w.store.italianmaps.ItalianMapsStoreActivity
import com.evvatia.w.store.premium.PremiumStoreComposeActivity
import com.evvatia.w.utils.Utils
import com.xwray.groupie.GroupieAdapter

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class StoreFragment : Hilt_StoreFragment() {
    private lateinit var binding: StoreFragmentBinding
    private lateinit var viewModel: StoreFragmentViewModel

    @Inject lateinit var currentUser: CurrentUser
    @Inject lateinit var purchaseRefresher: PurchaseRefresher
    @Inject lateinit var revenueCatRepository: RevenueCatRepository

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this, onPrepareOptionsMenu below is not called for this fragment, so the title
        // and hidden actions would not be set.
        setHasOptionsMenu(true)
        binding = StoreFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the same view model and its LiveData survive view
        // recreation.
        viewModel = ViewModelProvider(this).get(StoreFragmentViewModel::class.java)

        initListeners()
        bindData()
        viewModel.requestTopThree()
    }

    private fun bindData() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are re-added with the next view.
        viewModel.topThreePacks.observe(viewLifecycleOwner, ::configurePacksRecyclerView)
        viewModel.topThreeTopos.observe(viewLifecycleOwner, ::configureToposRecyclerView)

        // Any purchase refresh reloads both lists, and the rows are rebuilt from the new arrays.
        purchaseRefresher.observe(viewLifecycleOwner) {
            viewModel.requestTopThree()
        }
    }

    override fun onResume() {
        super.onResume()
        // Done on each resume, so a card the user just gained access to on another screen moves
        // once they return.
        reorderLayout()
    }

    /**
     * Each emission replaces the adapter with a new GroupieAdapter holding only the latest topos;
     * old rows are dropped.
     */
    private fun configureToposRecyclerView(topos: Array<TopoDetailed>) {
        val adapter = GroupieAdapter().apply {
            addAll(topos.lightItem(requireContext(), revenueCatRepository))
            // Only TopoPackPurchaseItemRow clicks open anything; other row types are ignored.
            setOnItemClickListener { item, _ ->
                if (item is TopoPackPurchaseItemRow) {
                    RouteDetailActivity.show(requireContext(), item.id, true)
                }
            }
        }
        binding.storeTopToposRecyclerview.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
            // Each refresh comes back here; the divider is added once.
            if (itemDecorationCount == 0) addItemDecoration(DividerItemWithPadding(requireContext()))
        }
    }

    /**
     * The click handler keeps this emission's packs array and looks up the clicked row's pack by
     * id. If no pack matches, nothing happens.
     */
    private fun configurePacksRecyclerView(packs: Array<TopoPack>) {
        val adapter = GroupieAdapter().apply {
            addAll(packs.lightItems(requireContext(), revenueCatRepository))
            setOnItemClickListener { item, _ ->
                if (item is TopoPackPurchaseItemRow) {
                    packs.find { it.id == item.id }?.let { pack ->
                        PackToposListActivity.show(requireContext(), pack, null)
                    }
                }
            }
        }
        binding.storeTopPacksRecyclerview.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
            // Each refresh comes back here; the divider is added once.
            if (itemDecorationCount == 0) addItemDecoration(DividerItemWithPadding(requireContext()))
        }
    }

    private fun initListeners() {
        binding.apply {
            storePremiumCard.root.setOnClickListener {
                PremiumStoreComposeActivity.show(requireActivity())
            }
            storeItalianMapsCard.root.setOnClickListener {
                // context is null once the fragment is detached; the safe call then starts
                // nothing.
                val intent = Intent(context, ItalianMapsStoreActivity::class.java)
                context?.startActivity(intent)
            }
            storeSeeAllPacks.setOnClickListener {
                // The event is logged before the activity opens.
                Utils.logEvent(requireContext(), "Tap on see all packs store")
                AllPacksActivity.show(requireActivity())
            }
            storeSeeAllTopos.setOnClickListener {
                Utils.logEvent(requireContext(), "Tap on see all topos store")
                AllToposActivity.show(requireActivity())
            }
        }

    }

    // Cards the user already owns are moved to the end of the list.
    private fun reorderLayout() {
        if (currentUser.hasPremium()) {
            binding.storeLinearLayout.removeView(binding.storePremiumCard.root)
            binding.storeLinearLayout.addView(binding.storePremiumCard.root, binding.storeLinearLayout.childCount)
        }

        if (currentUser.hasItalianMapAccess()) {
            binding.storeLinearLayout.removeView(binding.storeItalianMapsCard.root)
            binding.storeLinearLayout.addView(binding.storeItalianMapsCard.root, binding.storeLinearLayout.childCount)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // findItem returns null when the host menu lacks the item; the safe call skips it.
        menu.findItem(R.id.actionNotification)?.isVisible = false
        menu.findItem(R.id.actionFilterMap)?.isVisible = false
        menu.findItem(R.id.action_share)?.isVisible = false
        menu.findItem(R.id.actionSearch)?.isVisible = false

        val nonNullableRequireView = requireView()
        // The title TextView is looked up in the view two levels above this fragment's root, so
        // the cast depends on that hierarchy being a ViewGroup.
        val tabbar = nonNullableRequireView.parent.parent as ViewGroup
        tabbar.findViewById<TextView>(R.id.txtTitle).apply {
            this.setText(R.string.store_tabbar)
            visibility = View.VISIBLE
        }
    }
}
