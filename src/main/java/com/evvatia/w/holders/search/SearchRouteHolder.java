/*
 * Shows one route result with its name, details, activities and a badge driven by the model's
 * protopo flag. Two bind overloads share this display. One reports taps to the search listener
 * with a type chosen from the flag, and the other passes only the route id to a route-selection
 * listener.
 */
package com.evvatia.w.holders.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatia.w.R;
import com.evvatia.w.adapters.search.SearchItemType;
import com.evvatia.w.interfaces.search.OnRouteSelected;
import com.evvatia.w.interfaces.search.OnSearchResultClick;
import com.evvatia.w.models.search.SearchRouteResultModel;

public class SearchRouteHolder extends RecyclerView.ViewHolder {

    private TextView name;
    private TextView protopo;
    private TextView details;
    private TextView activities;

    public SearchRouteHolder(View view) {
        super(view);
        name = view.findViewById(R.id.item_search_route_name);
        protopo = view.findViewById(R.id.item_search_route_pro);
        details = view.findViewById(R.id.item_search_route_details);
        activities = view.findViewById(R.id.item_search_route_activities);
    }

    public void bind(final SearchRouteResultModel modelView, final OnSearchResultClick listener) {
        name.setText(modelView.getName());
        details.setText(modelView.getDetails());
        activities.setText(modelView.getActivities());

        // Visibility is set from the flag on every bind, so a recycled row never keeps the badge
        // of the route it showed before.
        protopo.setVisibility(View.GONE);
        if (modelView.isProtopoVersion()) {
            protopo.setVisibility(View.VISIBLE);
        } else {
            protopo.setVisibility(View.GONE);
        }

        // A route whose isProtopoVersion is true is reported as PROTOPO and any other as ROUTE,
        // both with the same id.
        final SearchItemType type = modelView.isProtopoVersion() ? SearchItemType.PROTOPO : SearchItemType.ROUTE;
        itemView.setOnClickListener(view -> listener.onItemClick(type, modelView.getId()));
    }

    /**
     * The listener gets only the id, so in this overload the protopo flag changes the badge but
     * not what is reported.
     */
    public void bind(final SearchRouteResultModel modelView, final OnRouteSelected listener) {
        name.setText(modelView.getName());
        details.setText(modelView.getDetails());
        activities.setText(modelView.getActivities());

        protopo.setVisibility(View.GONE);

        if (modelView.isProtopoVersion()) {
            protopo.setVisibility(View.VISIBLE);
        } else {
            protopo.setVisibility(View.GONE);
        }

        itemView.setOnClickListener(view -> listener.onRouteSelected(modelView.getId()));
    }
}
