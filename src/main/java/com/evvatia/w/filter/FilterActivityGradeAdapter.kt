/*
 * Shows each grade as a switch row, switched on when the shared FilterActivityType already has
 * that grade's label as an option. Every view holder gets the same listener, which receives a
 * row's position when its switch changes. getGradeAt lets that listener turn the position back
 * into a grade, and the adapter itself never changes the filter's options.
 */
package com.evvatia.w.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvatia.w.R
import com.evvatia.w.entities_json.Grade
import com.evvatia.w.filter.model.FilterActivityType
import com.evvatia.w.filter.model.OnFilterSwitchChanged
import com.evvatia.w.filter.view.Filter2SwitchViewHolder

class FilterActivityGradeAdapter(
    private val filterActivityType: FilterActivityType,
    private val grades: List<Grade>,
    private val switchListener: OnFilterSwitchChanged
) :
    RecyclerView.Adapter<Filter2SwitchViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Filter2SwitchViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.card_filter_switch, parent, false)
        return Filter2SwitchViewHolder(view, switchListener)
    }

    override fun onBindViewHolder(holder: Filter2SwitchViewHolder, position: Int) {
        val item = grades[position]

        holder.updateGradeFilter(filterActivityType.optionContains(item.label), item)
    }

    override fun getItemCount(): Int {
        return grades.size
    }

    fun getGradeAt(position: Int): Grade {
        return grades[position]
    }


}
