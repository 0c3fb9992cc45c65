/*
 * Shows one summit result as a name and details; a tap reports the POI item type with the summit's
 * id.
 */
package com.evvatia.w.holders.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatia.w.R;
import com.evvatia.w.adapters.search.SearchItemType;
import com.evvatia.w.interfaces.search.OnSearchResultClick;
import com.evvatia.w.models.search.SearchSummitResultModel;

public class SearchSummitHolder extends RecyclerView.ViewHolder {

    private TextView name;
    private TextView details;

    public SearchSummitHolder(View view) {
        super(view);
        // Uses the area item's view ids, so the inflated layout must contain those ids or
        // findViewById leaves the fields null.
        name = view.findViewById(R.id.item_search_area_name);
        details = view.findViewById(R.id.item_search_area_details);
    }

    public void bind(SearchSummitResultModel poi, OnSearchResultClick listener) {
        name.setText(poi.getName());
        details.setText(poi.getDetails());
        itemView.setOnClickListener(view -> listener.onItemClick(SearchItemType.POI, poi.getId()));
    }
}
