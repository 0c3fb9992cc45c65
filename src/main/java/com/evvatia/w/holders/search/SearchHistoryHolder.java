/*
 * Shows one past search query as a row; a tap reports the HISTORY type and that entry's id, not
 * the query text, to the search listener.
 */
package com.evvatia.w.holders.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatia.w.R;
import com.evvatia.w.adapters.search.SearchItemType;
import com.evvatia.w.interfaces.search.OnSearchResultClick;
import com.evvatia.w.models.search.SearchHistory;

public class SearchHistoryHolder extends RecyclerView.ViewHolder {

    private TextView name;

    public SearchHistoryHolder(View view) {
        super(view);
        // Reuses the area item's name view id, so the inflated layout must contain that id.
        name = view.findViewById(R.id.item_search_area_name);
    }

    public void bind(SearchHistory history, OnSearchResultClick listener) {
        name.setText(history.getQuery());
        itemView.setOnClickListener(view -> listener.onItemClick(SearchItemType.HISTORY, history.getId()));
    }
}
