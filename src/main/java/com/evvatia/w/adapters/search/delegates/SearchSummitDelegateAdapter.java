/*
 * Creates and fills summit rows in the search results list. onCreateViewHolder inflates the summit
 * row layout into a SearchSummitHolder, and onBindViewHolder binds each SearchSummitResultModel
 * item with the listener shared by every summit row.
 */
package com.evvatia.w.adapters.search.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatia.w.R;
import com.evvatia.w.holders.search.SearchSummitHolder;
import com.evvatia.w.interfaces.search.OnSearchResultClick;
import com.evvatia.w.interfaces.search.SearchItem;
import com.evvatia.w.interfaces.search.SearchItemDelegateAdapter;
import com.evvatia.w.models.search.SearchSummitResultModel;

public class SearchSummitDelegateAdapter implements SearchItemDelegateAdapter {
    /**
     * The single click receiver for summit rows; set in the constructor and forwarded to the
     * holder on every bind.
     */
    private OnSearchResultClick listener;

    public SearchSummitDelegateAdapter(OnSearchResultClick listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the row correct layout params while the
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_summit_result, parent, false);
        return new SearchSummitHolder(view);
    }

    /**
     * The item is cast to SearchSummitResultModel and the holder to SearchSummitHolder unchecked,
     * so the caller must route only matching pairs here; a mismatch throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, SearchItem item) {
        ((SearchSummitHolder) holder).bind((SearchSummitResultModel) item,this.listener);
    }
}
