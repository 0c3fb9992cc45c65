/*
 * Creates and fills header rows in the search results list. onCreateViewHolder inflates the header
 * layout into a SearchHeaderHolder, and onBindViewHolder gives it the header item and the listener
 * passed to the constructor.
 */
package com.evvatia.w.adapters.search.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatia.w.R;
import com.evvatia.w.holders.search.SearchHeaderHolder;
import com.evvatia.w.interfaces.search.OnSearchResultClick;
import com.evvatia.w.interfaces.search.SearchItem;
import com.evvatia.w.interfaces.search.SearchItemDelegateAdapter;
import com.evvatia.w.models.search.SearchHeaderModel;

public class SearchHeaderDelegateAdapter  implements SearchItemDelegateAdapter {
    /**
     * The one receiver for every header bound by this delegate; it is stored here and forwarded to
     * the holder on each bind.
     */
    private OnSearchResultClick listener;

    public SearchHeaderDelegateAdapter(OnSearchResultClick listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The parent is passed only so the header gets the right layout params; attachToRoot false
        // leaves attaching the view to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_search, parent, false);
        return new SearchHeaderHolder(view);
    }

    /**
     * The item must be a SearchHeaderModel and the holder one created above, because both are cast
     * without a check and a mismatch throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, SearchItem item) {
        ((SearchHeaderHolder) holder).bind((SearchHeaderModel) item,this.listener);
    }
}
