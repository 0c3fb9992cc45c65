/*
 * Binds one filter row, showing the filter name and its switch state. Taps are reported to a
 * shared listener by adapter position.
 */
package com.evvatia.w.holders.filters

import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvatia.w.R
import com.evvatia.w.filter.model.FilterTagInterface
import com.evvatia.w.interfaces.filters.FilterSwitchChanged

class FilterSwitchViewHolder<T : FilterTagInterface>(view: View, filterSwitchChanged: FilterSwitchChanged) : RecyclerView.ViewHolder(view) {
    var name : TextView = view.findViewById(R.id.txtName)
    var aSwitch : Switch = view.findViewById(R.id.switchPoi)
    var switchListener : FilterSwitchChanged = filterSwitchChanged

    fun updateFilter(filter : T, isSelected : Boolean?){
        name.text = filter.name
        // isSelected must be non-null when binding, or this line throws.
        aSwitch.isChecked = isSelected!!
        aSwitch.setOnClickListener {
            // The position is read at click time, so the receiver gets the row's current index and
            // looks up the filter itself.
            switchListener.onSwitchChanged(absoluteAdapterPosition)
        }
    }
}
