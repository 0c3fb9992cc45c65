/*
 * Shows a list of activity names as checkmark rows and marks the one that matches the stored
 * selection; each holder passes taps to the listener.
 */
package com.evvatia.w.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvatia.w.R;
import com.evvatia.w.holders.ActivityPickedHolder;
import com.evvatia.w.interfaces.OnAdapterItemTapped;

import java.util.List;

public class OutingActivityPickerAdapter extends RecyclerView.Adapter<ActivityPickedHolder> {
    /**
     * Holds a displayed name, not an index, and is compared against each row's text.
     */
    private String selectedItem;
    private OnAdapterItemTapped listener;
    private List<String> activities;

    public OutingActivityPickerAdapter(List<String> activities, String preselectedItem, OnAdapterItemTapped listener) {
        // The list is stored by reference, and its size is the row count.
        this.activities = activities;
        this.listener = listener;
        this.selectedItem = preselectedItem;
    }

    @NonNull
    @Override
    public ActivityPickedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_with_checkmark, parent, false);
        return new ActivityPickedHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ActivityPickedHolder activityPickedHolder, int position) {
        // A null selection marks no row. Otherwise matching uses equals on the name, so duplicate
        // names would all show as selected.
        boolean selected = selectedItem != null
                ?  activities.get(position).equals(selectedItem)
                :  false;
        activityPickedHolder.bind(position, selected, activities.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }

    /**
     * Takes a displayed name. This only stores the value; rows reflect it only after the caller
     * notifies the adapter.
     */
    public void setSelectedItem(String selectedActivity) {
        this.selectedItem = selectedActivity;
    }
}
