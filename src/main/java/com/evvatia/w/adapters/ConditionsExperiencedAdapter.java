/*
 * Shows a list of condition models as checkmark rows in a RecyclerView. Each row's drawing and tap
 * handling is handed to the holder's bind, together with the stored context and listener.
 */
package com.evvatia.w.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvatia.w.R;
import com.evvatia.w.feed.entities.ConditionModel;
import com.evvatia.w.holders.ConditionHolder;
import com.evvatia.w.interfaces.OnConditionTapped;

import java.util.ArrayList;

public class ConditionsExperiencedAdapter extends RecyclerView.Adapter<ConditionHolder> {

    private Context context;
    private ArrayList<ConditionModel> conditions;
    private OnConditionTapped listener;

    public ConditionsExperiencedAdapter(ArrayList<ConditionModel> conditions, OnConditionTapped listener, Context context) {
        // The list is kept by reference, so changes the caller makes show up only after the
        // adapter is notified.
        this.conditions = conditions;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ConditionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_with_checkmark, parent, false);
        return new ConditionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ConditionHolder conditionHolder, int position) {
        // The position indexes straight into the list, whose size is the item count.
        conditionHolder.bind(context, conditions.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return conditions.size();
    }
}
