/*
 * Binds the route outings layout, rooted at a RelativeLayout, to a scroll container and a
 * RecyclerView found by id, and also exposes the root as fragmentRouteOutings. Every inflate call
 * ends in bind, which throws if either child is missing and otherwise returns a binding with no
 * null fields.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class RouteDetailOutingsFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as rootView, so getRoot() and this field return one view.
     */
    @NonNull
    public final RelativeLayout fragmentRouteOutings;

    @NonNull
    public final NestedScrollView itemDetailContainer;

    @NonNull
    public final RecyclerView routeDetailOutingsRecyclerview;

    private RouteDetailOutingsFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout fragmentRouteOutings,
            @NonNull NestedScrollView itemDetailContainer,
            @NonNull RecyclerView routeDetailOutingsRecyclerview) {
        this.rootView = rootView;
        this.fragmentRouteOutings = fragmentRouteOutings;
        this.itemDetailContainer = itemDetailContainer;
        this.routeDetailOutingsRecyclerview = routeDetailOutingsRecyclerview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RouteDetailOutingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RouteDetailOutingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so bind receives this layout's root; the optional add
        // below requires a non-null parent.
        View root = inflater.inflate(R.layout.route_detail_outings_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RouteDetailOutingsFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root cast comes first, so a root that is not a RelativeLayout throws
            // ClassCastException before any child lookup.
            RelativeLayout fragmentRouteOutings = (RelativeLayout) rootView;

            id = R.id.item_detail_container;
            NestedScrollView itemDetailContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemDetailContainer == null) {
                break missingId;
            }

            // Checked after item_detail_container, so with both missing the message names the
            // container.
            id = R.id.route_detail_outings_recyclerview;
            RecyclerView routeDetailOutingsRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (routeDetailOutingsRecyclerview == null) {
                break missingId;
            }

            return new RouteDetailOutingsFragmentBinding((RelativeLayout) rootView,
                    fragmentRouteOutings, itemDetailContainer, routeDetailOutingsRecyclerview);
        }
        // Reached only through a break, turning the failing id into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
