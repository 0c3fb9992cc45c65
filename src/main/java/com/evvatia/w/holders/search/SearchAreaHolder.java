/*
 * Shows one area result as a name and a detail line; tapping the row reports the AREA item type
 * and the area's id to the search listener.
 */
package com.evvatia.w.holders.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatia.w.R;
import com.evvatia.w.adapters.search.SearchItemType;
import com.evvatia.w.interfaces.search.OnSearchResultClick;
import com.evvatia.w.models.search.SearchAreaResultModel;

public class SearchAreaHolder extends RecyclerView.ViewHolder {

    private TextView name;
    private TextView details;

    public SearchAreaHolder(View view) {
        super(view);
        name = view.findViewById(R.id.item_search_area_name);
        details = view.findViewById(R.id.item_search_area_details);
    }

    /**
     * The click lambda captures this call's model, so after a recycled row is rebound, taps report
     * the model bound last.
     */
    public void bind(SearchAreaResultModel poi, OnSearchResultClick listener) {
        name.setText(poi.getName());
        details.setText(poi.getDetails());
        itemView.setOnClickListener(view -> listener.onItemClick(SearchItemType.AREA, poi.getId()));
    }
}
