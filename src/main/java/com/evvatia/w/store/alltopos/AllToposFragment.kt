/*
 * Lists topos grouped under summit headers and lets the user narrow them with a search box. In
 * onViewCreated the view model is obtained, a fetch is requested, the widgets are bound and the
 * topos LiveData is observed. Each emitted tree rebuilds the Groupie adapter as one header per
 * summit followed by that summit's topo items. Search text goes to the view model's filter, whose
 * result comes back through the same LiveData. Tapping a topo opens its route detail.
 */
package com.evvatia.w.store.alltopos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvatia.w.R
import com.evvatia.w.common.ui.view.DividerItemWithPadding
import com.evvatia.w.databinding.FragmentAllToposBinding
import com.evvatia.w.route.ui.RouteDetailActivity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import java.util.LinkedList
import java.util.TreeMap

/**
 * Shows what topos exist, organized by mountains
 */
@AndroidEntryPoint
class AllToposFragment : Hilt_AllToposFragment(R.layout.fragment_all_topos) {

    private lateinit var binding: FragmentAllToposBinding
    /**
     * Null until onViewCreated, so a fetchTopos call that arrives before the view exists does
     * nothing.
     */
    private var viewModel: AllToposViewModel? = null
    private val toposAdapter = GroupAdapter<GroupieViewHolder>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAllToposBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this).get(AllToposViewModel::class.java)

        // The load finishes asynchronously and LiveData hands its latest value to new observers,
        // so observing afterwards in bindData still receives the result.
        fetchTopos()

        bindWidgets()
        bindData()
    }

    private fun bindData() {
        // A null tree leaves the adapter contents unchanged, but the full notify below still runs.
        viewModel?.topos?.observe(viewLifecycleOwner){ toposTree ->
            toposTree?.let { fillAdapter(it) }
            toposAdapter.notifyDataSetChanged()
        }
    }

    fun fetchTopos() {
        viewModel?.requestAllTopos()
    }

    private fun bindWidgets() {
        binding.allToposRecyclerview.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = toposAdapter
            addItemDecoration(
                DividerItemWithPadding(requireContext())
            )
        }

        binding.allToposSearchview.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                viewModel?.filter(query)
                // Returning false lets the SearchView carry out its default submit handling after
                // filtering.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                viewModel?.let{
                    it.filter(newText)
                }
                return true
            }

        })
    }

    private fun fillAdapter(toposTree: TreeMap<String, LinkedList<ItemTopoFullList>>) {
        // Clearing first makes each emission replace the list. Keys iterate in the tree's
        // case-insensitive order, so the summit sections appear alphabetically.
        toposAdapter.clear()
        for (nameSummit in toposTree.keys) {
            toposAdapter.add(ItemHeaderTopoSummitSection(nameSummit))
            toposTree[nameSummit]?.let { topos ->
                toposAdapter.addAll(topos)
            }
        }

        // The listener is set again on every fill. Header rows are ignored, and only topo items
        // open RouteDetailActivity with their id.
        toposAdapter.setOnItemClickListener { item, _ ->
            if (item is ItemTopoFullList) {
                RouteDetailActivity.show(requireActivity(), item.id, true)
            }
        }
    }

    companion object {
        fun newInstance() = AllToposFragment()
    }
}
