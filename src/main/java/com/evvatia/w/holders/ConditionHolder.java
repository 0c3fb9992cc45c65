/*
 * Row holder for one condition, showing its localized name and a check mark from the model's
 * selected flag.
 */
package com.evvatia.w.holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatia.w.R;
import com.evvatia.w.feed.entities.ConditionModel;
import com.evvatia.w.interfaces.OnConditionTapped;

public class ConditionHolder extends RecyclerView.ViewHolder {

    public TextView name;
    public ImageView checkMark;

    public ConditionHolder(View itemView) {
        super(itemView);
        name = (TextView) itemView.findViewById(R.id.item_name);
        checkMark = (ImageView) itemView.findViewById(R.id.checkmark);
    }

    /**
     * The name is resolved through the given Context, so that Context must be usable for resources
     * at bind time.
     */
    public void bind(Context context, final ConditionModel modelView, final OnConditionTapped listener) {
        name.setText(modelView.getConditionExperienced().getName(context));

        // INVISIBLE keeps the mark's space, so the layout stays fixed whether or not the row is
        // selected.
        checkMark.setVisibility(modelView.getSelected() ? View.VISIBLE : View.INVISIBLE);

        // A tap reports the condition itself rather than a position, and it is read from the model
        // captured at this bind.
        itemView.setOnClickListener(view -> listener.onConditionTap(modelView.getConditionExperienced()));
    }
}
