/*
 * Binds the route key-info layout, rooted at a RelativeLayout, to typed fields: a scroll
 * container, a RecyclerView and two included sub-layouts wrapped in their own binding classes.
 * bind looks the children up in field order and stops with an exception at the first missing one.
 * Otherwise it builds the binding, so every field of a returned instance is non-null.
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

public final class RouteDetailKeyinfoFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the root itself, because bind passes the same object both as rootView and as this
     * field.
     */
    @NonNull
    public final RelativeLayout fragmentRouteKeyInfo;

    @NonNull
    public final NestedScrollView itemDetailContainer;

    /**
     * Holds the nested binding made from the included view, so callers reach the attribution views
     * through it.
     */
    @NonNull
    public final ItemSourceAttributionBinding itemSourceDescription;

    @NonNull
    public final ItemRowReportContentBinding reportContentLayout;

    @NonNull
    public final RecyclerView routeKeyInfoRecyclerview;

    private RouteDetailKeyinfoFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout fragmentRouteKeyInfo,
            @NonNull NestedScrollView itemDetailContainer,
            @NonNull ItemSourceAttributionBinding itemSourceDescription,
            @NonNull ItemRowReportContentBinding reportContentLayout,
            @NonNull RecyclerView routeKeyInfoRecyclerview) {
        this.rootView = rootView;
        this.fragmentRouteKeyInfo = fragmentRouteKeyInfo;
        this.itemDetailContainer = itemDetailContainer;
        this.itemSourceDescription = itemSourceDescription;
        this.reportContentLayout = reportContentLayout;
        this.routeKeyInfoRecyclerview = routeKeyInfoRecyclerview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RouteDetailKeyinfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RouteDetailKeyinfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only, and attaching happens afterwards so bind
        // gets this layout's root; when attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.route_detail_keyinfo_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RouteDetailKeyinfoFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException rather than the missing-id error.
            RelativeLayout fragmentRouteKeyInfo = (RelativeLayout) rootView;

            id = R.id.item_detail_container;
            NestedScrollView itemDetailContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemDetailContainer == null) {
                break missingId;
            }

            id = R.id.item_source_description;
            // Looked up as a plain View because it is the root of an included layout, which is
            // handed to its binding on the next step only after the null check.
            View itemSourceDescription = ViewBindings.findChildViewById(rootView, id);
            if (itemSourceDescription == null) {
                break missingId;
            }
            ItemSourceAttributionBinding binditemSourceDescription = ItemSourceAttributionBinding.bind(itemSourceDescription);

            id = R.id.report_content_layout;
            View reportContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (reportContentLayout == null) {
                break missingId;
            }
            ItemRowReportContentBinding bindreportContentLayout = ItemRowReportContentBinding.bind(reportContentLayout);

            // The RecyclerView is checked last, after both includes are bound, so a missing
            // include is reported before a missing list.
            id = R.id.route_key_info_recyclerview;
            RecyclerView routeKeyInfoRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (routeKeyInfoRecyclerview == null) {
                break missingId;
            }

            return new RouteDetailKeyinfoFragmentBinding((RelativeLayout) rootView,
                    fragmentRouteKeyInfo, itemDetailContainer, binditemSourceDescription,
                    bindreportContentLayout, routeKeyInfoRecyclerview);
        }
        // id still holds the lookup that failed, converted to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
