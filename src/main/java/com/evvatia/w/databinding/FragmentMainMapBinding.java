/*
 * Binds fragment_main_map: a CoordinatorLayout root holding a horizontal chip scroller with a
 * ChipGroup, a bottom-sheet frame, a map fragment holder and an included spotlight layout. bind
 * looks up each child by ID and wraps the included view in its own SpotlightMapBinding. It passes
 * them all to the private constructor, and an absent view makes it throw with that view's resource
 * name.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.evvatia.w.R;

/**
 * View binding for fragment_main_map.xml
 */
public final class FragmentMainMapBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final HorizontalScrollView chipScrollContainer;

    @NonNull
    public final FrameLayout mapBottomsheet;

    @NonNull
    public final ChipGroup mapChipGroup;

    /**
     * Same object as rootView, filled by casting the root rather than by a lookup.
     */
    @NonNull
    public final CoordinatorLayout mapRoot;

    /**
     * A nested binding, not a View. Its root is the view found under R.id.mapSpotlightInclude, and
     * the included layout's views are reached through it.
     */
    @NonNull
    public final SpotlightMapBinding mapSpotlightInclude;

    @NonNull
    public final FrameLayout mapboxFragmentHolder;

    private FragmentMainMapBinding(@NonNull CoordinatorLayout rootView,
            @NonNull HorizontalScrollView chipScrollContainer,
            @NonNull FrameLayout mapBottomsheet, @NonNull ChipGroup mapChipGroup,
            @NonNull CoordinatorLayout mapRoot, @NonNull SpotlightMapBinding mapSpotlightInclude,
            @NonNull FrameLayout mapboxFragmentHolder) {
        this.rootView = rootView;
        this.chipScrollContainer = chipScrollContainer;
        this.mapBottomsheet = mapBottomsheet;
        this.mapChipGroup = mapChipGroup;
        this.mapRoot = mapRoot;
        this.mapSpotlightInclude = mapSpotlightInclude;
        this.mapboxFragmentHolder = mapboxFragmentHolder;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainMapBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is neither attached nor given layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters. Attaching by hand below keeps the
        // CoordinatorLayout root as the argument to bind.
        View root = inflater.inflate(R.layout.fragment_main_map, parent, false);
        // When true, parent must be non-null, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainMapBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the ID that was not found.
        int id;
        missingId: {
            id = R.id.chipScrollContainer;
            HorizontalScrollView chipScrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (chipScrollContainer == null) {
                break missingId;
            }

            id = R.id.map_bottomsheet;
            FrameLayout mapBottomsheet = ViewBindings.findChildViewById(rootView, id);
            if (mapBottomsheet == null) {
                break missingId;
            }

            id = R.id.mapChipGroup;
            ChipGroup mapChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (mapChipGroup == null) {
                break missingId;
            }

            // This is not a lookup, so id still holds R.id.mapChipGroup. A root of another type
            // throws ClassCastException at this cast.
            CoordinatorLayout mapRoot = (CoordinatorLayout) rootView;

            id = R.id.mapSpotlightInclude;
            // Found as a plain View because only the nested binding below needs it.
            View mapSpotlightInclude = ViewBindings.findChildViewById(rootView, id);
            if (mapSpotlightInclude == null) {
                break missingId;
            }
            // Runs only if the include view was found. Any exception that SpotlightMapBinding.bind
            // throws propagates from here, before mapboxFragmentHolder is looked up.
            SpotlightMapBinding binding_mapSpotlightInclude = SpotlightMapBinding.bind(mapSpotlightInclude);

            id = R.id.mapboxFragmentHolder;
            FrameLayout mapboxFragmentHolder = ViewBindings.findChildViewById(rootView, id);
            if (mapboxFragmentHolder == null) {
                break missingId;
            }

            return new FragmentMainMapBinding((CoordinatorLayout) rootView,
                    chipScrollContainer,
                    mapBottomsheet, mapChipGroup, mapRoot, binding_mapSpotlightInclude,
                    mapboxFragmentHolder);
        }
        // Example message: "Missing required view with ID: com.evvatia.w:id/map_bottomsheet".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
