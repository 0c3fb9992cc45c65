/*
 * Creates and fills route rows in the search results list. It inflates the route row layout into a
 * SearchRouteHolder, then binds each SearchRouteResultModel item to it along with the listener
 * supplied at construction, which all route rows share.
 */
package com.evvatia.w.adapters.search.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatia.w.R;
import com.evvatia.w.holders.search.SearchRouteHolder;
import com.evvatia.w.interfaces.search.OnSearchResultClick;
import com.evvatia.w.interfaces.search.SearchItem;
import com.evvatia.w.interfaces.search.SearchItemDelegateAdapter;
import com.evvatia.w.models.search.SearchRouteResultModel;

public class SearchRouteDelegateAdapter implements SearchItemDelegateAdapter {
    /**
     * Kept from the constructor and passed unchanged to the holder, so a click on any route row
     * goes to this one listener.
     */
    OnSearchResultClick listener;

    public SearchRouteDelegateAdapter(OnSearchResultClick listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is only
        // used to work out the row's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_route_result, parent, false);
        return new SearchRouteHolder(view);
    }

    /**
     * Both casts are unchecked, so a holder or item of another row type reaching this delegate
     * throws ClassCastException instead of being skipped.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, SearchItem item) {
        ((SearchRouteHolder) holder).bind((SearchRouteResultModel) item,this.listener);
    }
}
