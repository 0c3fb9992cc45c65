/*
 * Keeps references to the views of the fragment_feed_new layout: a RecyclerView, a
 * ShimmerFrameLayout and a SwipeRefreshLayout under a ConstraintLayout root. inflate builds the
 * tree and calls bind, which checks each required child by ID before the private constructor
 * stores them, and throws if any is absent.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evvatia.w.R;

/**
 * View binding for fragment_feed_new.xml
 */
public final class FragmentFeedNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, public so callers can reach the root under this name.
     */
    @NonNull
    public final ConstraintLayout fragmentFeedNew;

    @NonNull
    public final RecyclerView mRecycler;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    @NonNull
    public final SwipeRefreshLayout swiper;

    private FragmentFeedNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout fragmentFeedNew, @NonNull RecyclerView mRecycler,
            @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull SwipeRefreshLayout swiper) {
        this.rootView = rootView;
        this.fragmentFeedNew = fragmentFeedNew;
        this.mRecycler = mRecycler;
        this.shimmerViewContainer = shimmerViewContainer;
        this.swiper = swiper;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFeedNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeedNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. Attaching is done by hand below, so bind is
        // given the inflated root and not the parent.
        View root = inflater.inflate(R.layout.fragment_feed_new, parent, false);
        // A true value needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFeedNewBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it names the view that was not found.
        int id;
        missingId: {
            // Throws ClassCastException if the root is not a ConstraintLayout, before any child is
            // looked up.
            ConstraintLayout fragmentFeedNew = (ConstraintLayout) rootView;

            id = R.id.mRecycler;
            // Only views below rootView are searched, and a match of another type fails the
            // implicit cast to RecyclerView.
            RecyclerView mRecycler = ViewBindings.findChildViewById(rootView, id);
            if (mRecycler == null) {
                break missingId;
            }

            id = R.id.shimmer_view_container;
            ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainer == null) {
                break missingId;
            }

            id = R.id.swiper;
            SwipeRefreshLayout swiper = ViewBindings.findChildViewById(rootView, id);
            if (swiper == null) {
                break missingId;
            }

            return new FragmentFeedNewBinding((ConstraintLayout) rootView, fragmentFeedNew,
                    mRecycler, shimmerViewContainer, swiper);
        }
        // Lookups run in the order mRecycler, shimmer_view_container, swiper. If several of these
        // are missing, the message names the first one in that order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
