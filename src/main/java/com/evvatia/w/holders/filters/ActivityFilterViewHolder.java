/*
 * Row holder for one activity-type filter. It shows the filter's name and marks it when enabled,
 * and on tap it hands the current filter to a selection listener given at construction.
 */
package com.evvatia.w.holders.filters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatia.w.R;
import com.evvatia.w.filter.model.FilterActivityType;
import com.evvatia.w.interfaces.filters.OnActivityFilterSelected;

public class ActivityFilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    private TextView txtOnOff;
    private TextView name;
    private OnActivityFilterSelected listener;
    private FilterActivityType filterActivityType;
    
    /**
     * The listener is fixed for the life of this holder. Only the bound filter changes as the row
     * is recycled.
     */
    public ActivityFilterViewHolder(final View view, final OnActivityFilterSelected listener) {
        super(view);
        name = (TextView) view.findViewById(R.id.txtName);
        txtOnOff = (TextView) view.findViewById(R.id.txtOnOff);
        this.listener = listener;
    }
    
    /**
     * Stores the filter so onClick reports the filter last bound to this row. Binding a new filter
     * replaces it.
     */
    public void updateFilter(final FilterActivityType filterActivityType) {
        name.setText(filterActivityType.getName());
        this.filterActivityType = filterActivityType;
        if(filterActivityType.getEnabled()) {
            txtOnOff.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the marker's space, so the name does not move when toggled.
            txtOnOff.setVisibility(View.INVISIBLE);
        }
        // Registering the click listener here, rather than in the constructor, means taps are
        // handled only after the first bind.
        itemView.setOnClickListener(this);
    }
    
    @Override
    public void onClick(final View view) {
        // Passes the bound filter object itself, so the listener sees its current state.
        listener.onSelect(filterActivityType);
    }
}
