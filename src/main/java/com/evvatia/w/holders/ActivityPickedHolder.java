/*
 * Row holder for a pickable activity name, showing a check mark when the row is selected and
 * reporting taps by position.
 */
package com.evvatia.w.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatia.w.R;
import com.evvatia.w.interfaces.OnAdapterItemTapped;

public class ActivityPickedHolder extends RecyclerView.ViewHolder {

    public TextView name;
    public ImageView checkMark;

    public ActivityPickedHolder(View itemView) {
        super(itemView);
        name = (TextView) itemView.findViewById(R.id.item_name);
        checkMark = (ImageView) itemView.findViewById(R.id.checkmark);
    }

    /**
     * Fills the row from the given values and replaces the click listener on every bind, so a
     * recycled row never keeps an earlier position.
     */
    public void bind(final int position, final boolean isSelected, final String activity, final OnAdapterItemTapped listener) {
        name.setText(activity);
        if(isSelected) {
            checkMark.setVisibility(View.VISIBLE);
        }
        else {
            // INVISIBLE rather than GONE, so the check mark keeps its space and the name does not
            // shift.
            checkMark.setVisibility(View.INVISIBLE);
        }

        // The lambda captures the position passed to this bind. For example, binding with position
        // 3 means a tap reports 3 until the row is bound again.
        itemView.setOnClickListener(view -> listener.onTap(position));
    }
}
