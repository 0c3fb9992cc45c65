/*
 * Shows area search results in a vertical list with dividers and reports a tapped area to the
 * host. Search text reaches the view model through triggerSearch. Its results LiveData is observed
 * for the view's lifetime and copied into the adapter. triggerSearch works only after
 * onViewCreated has created the view model.
 */
package com.evvatia.w.widget.favoriteLocations

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvatia.w.common.presentation.OnItemClickListener
import com.evvatia.w.common.presentation.addOnItemClickListener
import com.evvatia.w.databinding.FragmentSearchFavoriteLocationBinding
import com.evvatia.w.entities.Area

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FavoriteLocationSearchFragment : Hilt_FavoriteLocationSearchFragment() {

    interface FavoriteLocationSearchFragmentListener {

        fun onAreaTapped(area: Area)
    }

    private lateinit var listener: FavoriteLocationSearchFragmentListener

    private lateinit var binding: FragmentSearchFavoriteLocationBinding
    private lateinit var recyclerView: RecyclerView

    private lateinit var viewModel: SearchFavoriteLocationViewModel

    /**
     * The cast runs on each access and works only after onCreateView has set the adapter.
     */
    val adapter get() = recyclerView.adapter as SearchFavoriteLocationAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the interface; otherwise listener stays unset and an item tap
        // throws.
        if (context is FavoriteLocationSearchFragmentListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchFavoriteLocationBinding.inflate(inflater, container, false)

        recyclerView = binding.list
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, LinearLayoutManager.VERTICAL))
        // The list starts empty; published results replace it as a whole.
        recyclerView.adapter = SearchFavoriteLocationAdapter(ArrayList())

        recyclerView.addOnItemClickListener(object : OnItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                // The position indexes the adapter's current values, so it matches the list
                // published last.
                listener.onAreaTapped(adapter.values[position])
            }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model and its results survive configuration
        // changes.
        viewModel = ViewModelProvider(this)[SearchFavoriteLocationViewModel::class.java]

        bind()
    }

    fun bind() {
        viewModel
            .results
            .observe(viewLifecycleOwner) {
                // The whole list is replaced and every row is redrawn, because no diffing is done.
                adapter.values = it
                adapter.notifyDataSetChanged()
            }
    }

    /**
     * viewModel is set in onViewCreated, so a call made earlier throws on the unset lateinit
     * property.
     */
    fun triggerSearch(text: String) {
        viewModel.search(text)
    }

    companion object {
        fun newInstance() = FavoriteLocationSearchFragment()
    }
}
