/*
 * Shows route search results in a RecyclerView, binding each row through the route holder with the
 * shared selection listener.
 */
package com.evvatia.w.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvatia.w.R;
import com.evvatia.w.holders.search.SearchRouteHolder;
import com.evvatia.w.interfaces.search.OnRouteSelected;
import com.evvatia.w.models.search.SearchRouteResultModel;

import java.util.ArrayList;

public class RoutePickerAdapter extends RecyclerView.Adapter<SearchRouteHolder> {

    OnRouteSelected listener;
    ArrayList<SearchRouteResultModel> routeList;

    public RoutePickerAdapter(OnRouteSelected listener, ArrayList<SearchRouteResultModel> routeList) {
        this.listener = listener;
        this.routeList = routeList;
    }

    @NonNull
    @Override
    public SearchRouteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows use the search route result layout; the false flag leaves attaching the row to
        // RecyclerView.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_route_result, parent, false);
        return new SearchRouteHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchRouteHolder routeHolder, int position) {
        routeHolder.bind(routeList.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return routeList.size();
    }

    /**
     * This only swaps the list reference. Rows refresh after the caller notifies the adapter, and
     * the count then follows the new list's size.
     */
    public void setRouteList(ArrayList<SearchRouteResultModel> routeList) {
        this.routeList = routeList;
    }
}
