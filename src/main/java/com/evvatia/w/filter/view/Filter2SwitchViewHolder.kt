/*
 * Binds one grade row to a label and an on/off switch, and reports each toggle to the
 * OnFilterSwitchChanged callback along with the row's adapter position.
 */
package com.evvatia.w.filter.view

import android.view.View
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evvatia.w.R
import com.evvatia.w.entities_json.Grade
import com.evvatia.w.filter.model.OnFilterSwitchChanged

class Filter2SwitchViewHolder(
    view: View,
    filterSwitchChanged: OnFilterSwitchChanged
) : RecyclerView.ViewHolder(view) {
    /**
     * Looked up once in init and reused across rebinds of this holder.
     */
    var name: TextView
    var aSwitch: Switch
    var switchListener = filterSwitchChanged

    init {
        name = view.findViewById(R.id.txtName)
        aSwitch = view.findViewById(R.id.switchPoi)
    }

    fun updateGradeFilter(
        enabled: Boolean,
        grade: Grade
    ) {
        name.text = grade.label
        // A recycled holder still has the previous row's listener, which must not hear this state.
        aSwitch.setOnCheckedChangeListener(null)
        // The checked state is set while no listener is attached, so binding itself never calls
        // onChanged.
        aSwitch.isChecked = enabled
        // position captured at bind time
        val position = absoluteAdapterPosition
        aSwitch.setOnCheckedChangeListener { _, isChecked ->
            switchListener.onChanged(isChecked, position)
        }
    }
}
