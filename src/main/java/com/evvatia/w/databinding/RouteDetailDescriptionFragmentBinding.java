/*
 * Binds a route detail layout whose root LinearLayout holds a scroll container, a RecyclerView and
 * two included sub-layouts. bind checks each child by id. For the two included children it passes
 * the found view to that sub-layout's own binding class and stores the nested binding instead of
 * the raw view. Reaching the constructor means every lookup succeeded, so no field is null.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class RouteDetailDescriptionFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView, since bind assigns the root to it.
     */
    @NonNull
    public final LinearLayout fragmentRouteDetailDescription;

    @NonNull
    public final NestedScrollView itemDetailContainer;

    /**
     * A nested binding for the included attribution view, not a View; the views inside the include
     * are reached through it.
     */
    @NonNull
    public final ItemSourceAttributionBinding itemSourceDescription;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ItemRowReportContentBinding reportContentLayout;

    private RouteDetailDescriptionFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout fragmentRouteDetailDescription,
            @NonNull NestedScrollView itemDetailContainer,
            @NonNull ItemSourceAttributionBinding itemSourceDescription,
            @NonNull RecyclerView recyclerView,
            @NonNull ItemRowReportContentBinding reportContentLayout) {
        this.rootView = rootView;
        this.fragmentRouteDetailDescription = fragmentRouteDetailDescription;
        this.itemDetailContainer = itemDetailContainer;
        this.itemSourceDescription = itemSourceDescription;
        this.recyclerView = recyclerView;
        this.reportContentLayout = reportContentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RouteDetailDescriptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RouteDetailDescriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.route_detail_description_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RouteDetailDescriptionFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Taken from the root rather than looked up, so this needs no id check; a root that is
            // not a LinearLayout fails with ClassCastException here, before any lookup.
            LinearLayout fragmentRouteDetailDescription = (LinearLayout) rootView;

            id = R.id.item_detail_container;
            NestedScrollView itemDetailContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemDetailContainer == null) {
                break missingId;
            }

            id = R.id.item_source_description;
            // Found as a plain View because it is the root of an included layout, which gets its
            // own binding on the next step; null means the include is absent from this layout.
            View itemSourceDescription = ViewBindings.findChildViewById(rootView, id);
            if (itemSourceDescription == null) {
                break missingId;
            }
            // Runs only after the null check passed, and the nested bind receives the included
            // view as its root.
            ItemSourceAttributionBinding binditemSourceDescription = ItemSourceAttributionBinding.bind(itemSourceDescription);

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.report_content_layout;
            View reportContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (reportContentLayout == null) {
                break missingId;
            }
            // Wrapped the same way as the attribution include, after its own null check.
            ItemRowReportContentBinding bindreportContentLayout = ItemRowReportContentBinding.bind(reportContentLayout);

            return new RouteDetailDescriptionFragmentBinding((LinearLayout) rootView,
                    fragmentRouteDetailDescription, itemDetailContainer, binditemSourceDescription,
                    recyclerView, bindreportContentLayout);
        }
        // Reached only by a break; id names the failed lookup, which for an include is the
        // include's own id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
