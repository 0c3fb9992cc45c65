/*
 * Inflates the area-result row for a past search and binds it to the SearchHistory item and the
 * click listener given at construction.
 */
package com.evvatia.w.adapters.search.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatia.w.R;
import com.evvatia.w.holders.search.SearchHistoryHolder;
import com.evvatia.w.interfaces.search.OnSearchResultClick;
import com.evvatia.w.interfaces.search.SearchItem;
import com.evvatia.w.interfaces.search.SearchItemDelegateAdapter;
import com.evvatia.w.models.search.SearchHistory;

/**
 * Delegate for past queries. They use the area row, whose name view shows the query.
 */
public class SearchHistoryDelegateAdapter implements SearchItemDelegateAdapter {
    /**
     * Passed to each holder on every bind, so every row reports clicks to the same listener.
     */
    private OnSearchResultClick listener;

    public SearchHistoryDelegateAdapter(OnSearchResultClick listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false, since the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_area_result, parent, false);
        return new SearchHistoryHolder(view);
    }

    /**
     * The cast expects the adapter to route only SearchHistory items here; any other SearchItem
     * would throw ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, SearchItem item) {
        ((SearchHistoryHolder) holder).bind((SearchHistory) item, this.listener);
    }
}
