/*
 * Lists every entry of lstFilters as a switch row in a RecyclerView, inflating each row from
 * card_filter_switch and giving every view holder the same switchListener. A row's switch starts
 * on when any entry of selected shares its key.
 */
package com.evvatia.w.map.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvatia.w.R
import com.evvatia.w.filter.model.FilterTagInterface
import com.evvatia.w.holders.filters.FilterSwitchViewHolder
import com.evvatia.w.interfaces.filters.FilterSwitchChanged

class FilterSwitchAdapter<T: FilterTagInterface>(private val lstFilters: Array<T>, var selected: Array<T>, private var switchListener: FilterSwitchChanged): RecyclerView.Adapter<FilterSwitchViewHolder<T>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterSwitchViewHolder<T> {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.card_filter_switch,parent,false)
        return FilterSwitchViewHolder(view, switchListener)
    }

    override fun onBindViewHolder(holder: FilterSwitchViewHolder<T>, position: Int) {
        // Keys are compared rather than instances, so a separate object with a matching key still
        // counts as selected. The key list is rebuilt for every row that is bound.
        holder.updateFilter(lstFilters[position], selected.map { it.key }.contains(lstFilters[position].key))
    }

    override fun getItemCount(): Int = lstFilters.size


}
